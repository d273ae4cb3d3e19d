/*
 * When run, passes the stored string and time to c.a's a, then passes c's toString() to c.a's a.
 */
package com.tappx.a;

class E implements Runnable {
    final b6 c;
    final String a;
    final long b;

    E(b6 markerLog, String str, long time) {
        a = str;
        b = time;
        c = markerLog;
    }

    public void run() {
        c.a.a(a, b);
        c.a.a(c.toString());
    }
}
