/*
 * Factory whose a() returns the provider's a() result as is, without building anything.
 */
package com.tappx.a;

class J implements l.a_2<f3> {
    final c_2 a;

    J(c_2 provider) {
        this.a = provider;
    }

    public f3 a() {
        return a.a();
    }
}
