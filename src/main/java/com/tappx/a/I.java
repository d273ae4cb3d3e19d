/*
 * Factory whose a() builds a new e2 from the provider's w() and m().
 */
package com.tappx.a;

class I implements l.a_2<e2> {
    final c_2 a;

    I(c_2 provider) {
        this.a = provider;
    }

    public e2 a() {
        return new e2(a.w(), a.m());
    }
}
