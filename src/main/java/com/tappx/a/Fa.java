/*
 * Passes b's boolean on to the owner's c, but only when c is set.
 */
package com.tappx.a;

class Fa implements u3.a_2 {
    final l4 a;

    Fa(l4 owner) {
        this.a = owner;
    }

    public void b(boolean args) {
        if (a.c != null) {
            a.c.b(args);
        }
    }
}
