package com.tappx.a;

class D implements Runnable {
    final b4 a;

    D(b4 owner) {
        a = owner;
    }

    // Re-posts itself while whole seconds remain and reports each change of the remaining seconds.
    public void run() {
        long timeMillis = a.a();
        // Rounded down: 1999 ms left gives 1, and -1 ms gives -1.
        int seconds = (int) Math.floor((a.c - timeMillis) / 1000.0F);
        if (seconds > 0) {
            a.a.removeCallbacks(a.e);
            // Removing first keeps at most one pending callback.
            a.a.postDelayed(a.e, 200L);
        }
        // The listener hears each whole-second value once, not every 200 ms tick.
        if (seconds == a.b) {
            return;
        }
        a.b = seconds;
        if (a.d != null) {
            a.d.a(seconds);
        }
    }
}
