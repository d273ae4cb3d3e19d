/*
 * Factory whose a() builds a new i0 from the provider's a field on each call.
 */
package com.tappx.a;

class F implements l.a_2<c0> {
    final c_2 a;

    F(c_2 provider) {
        this.a = provider;
    }

    public c0 a() {
        return new i0(a.a);
    }
}
