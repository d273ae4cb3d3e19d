// Stand-in for the Facebook SDK's app events logger: each event is written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        // Events are only logged here; the SDK sends them to Facebook.
        Log.i("AppEventsLogger", "logEvent: " + eventName);
    }
}
