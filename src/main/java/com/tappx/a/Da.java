/*
 * Sets the owner's f to true whenever a() is called.
 */
package com.tappx.a;

class Da implements x3.a_2 {
    final l4 a;

    Da(l4 owner) {
        this.a = owner;
    }

    public void a() {
        a.f = true;
    }
}
