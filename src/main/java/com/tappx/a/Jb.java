/*
 * When run, passes the value of a.f.f() to whatever a.d() returns.
 */
package com.tappx.a;

class Jb implements Runnable {
    final v0 a;

    Jb(v0 owner) {
        a = owner;
    }

    public void run() {
        a.d().a(a.f.f());
    }
}
