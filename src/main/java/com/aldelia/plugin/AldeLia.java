/*
 * A process-wide static registry that AppActivity drives from its own callbacks. Every registered
 * PluginListener hears each lifecycle event. The class offers no way to remove a listener, so one
 * added once keeps hearing every later activity's events.
 */
package com.aldelia.plugin;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the plugins' listeners and hands each activity event to them, in the order they were
 * added. A back press or an activity result stops at the first listener that consumes it.
 */
public class AldeLia {
    /**
     * Static, so it outlives any single activity. A listener added twice is called twice per
     * event, since the list keeps duplicates.
     */
    private static final List<PluginListener> sListeners = new ArrayList<>();

    public static void addListener(PluginListener listener) {
        sListeners.add(listener);
    }

    public static void onResume() {
        for (PluginListener listener : sListeners) {
            listener.onResume();
        }
    }

    public static void onPause() {
        for (PluginListener listener : sListeners) {
            listener.onPause();
        }
    }

    public static void onStop() {
        for (PluginListener listener : sListeners) {
            listener.onStop();
        }
    }

    public static void onStart() {
        for (PluginListener listener : sListeners) {
            listener.onStart();
        }
    }

    public static void onDestroy() {
        for (PluginListener listener : sListeners) {
            listener.onDestroy();
        }
    }

    /**
     * Returns true when a listener consumed the back press.
     */
    public static boolean onBackPressed() {
        // With no listeners the loop is skipped and false comes back. AppActivity then falls
        // through to the default back handling.
        for (PluginListener listener : sListeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when a listener handled the result.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning at the first true means later listeners are never asked. For example, with A
        // added before B, if A returns true for request 5, B never sees that result.
        for (PluginListener listener : sListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
