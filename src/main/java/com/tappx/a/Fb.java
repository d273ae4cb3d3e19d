/*
 * When run, passes the value of a.f.f() to whatever a.d() returns.
 */
package com.tappx.a;

class Fb implements Runnable {
    final u0 a;

    Fb(u0 owner) {
        a = owner;
    }

    public void run() {
        a.d().a(a.f.f());
    }
}
