// Stand-in for an internal of the Tappx ad SDK (a countdown: its clock, handler, last reported seconds, end time, listener and tick).
package com.tappx.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

class b4 {
    final Handler a = new Handler(Looper.getMainLooper());
    int b;
    long c;
    a_2 d;
    final Runnable e = new D(this);

    long a() {
        return SystemClock.uptimeMillis();
    }

    interface a_2 {
        void a(int seconds);
    }
}
