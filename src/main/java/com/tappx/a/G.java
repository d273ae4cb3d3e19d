/*
 * Factory whose a() builds a new v2 from the provider's k() on each call.
 */
package com.tappx.a;

class G implements l.a_2<u2> {
    final c_2 a;

    G(c_2 provider) {
        this.a = provider;
    }

    public u2 a() {
        return new v2(a.k());
    }
}
