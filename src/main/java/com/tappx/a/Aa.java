/*
 * Calls the stored callback's a() each time a(Void) fires; the receiver argument isn't kept.
 */
package com.tappx.a;

class Aa implements h<Void> {
    final l2.c_2 a;

    Aa(l2 receiver, l2.c_2 callback) {
        this.a = callback;
    }

    public void a(Void object) {
        a.a();
    }
}
