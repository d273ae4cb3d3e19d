/*
 * The contract AldeLia calls for each activity event. The two boolean methods let a listener stop
 * AldeLia from asking the listeners added after it.
 */
package com.aldelia.plugin;

import android.content.Intent;

/**
 * Hears the activity's events through AldeLia. onBackPressed and onActivityResult return true when
 * they consume the event.
 */
public interface PluginListener {
    void onResume();

    void onPause();

    void onStop();

    void onStart();

    void onDestroy();

    boolean onBackPressed();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
