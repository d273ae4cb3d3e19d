/*
 * Factory whose a() builds a new x from six provider values, read fresh on each call.
 */
package com.tappx.a;

class H implements l.a_2<w> {
    final c_2 a;

    H(c_2 provider) {
        this.a = provider;
    }

    public w a() {
        return new x(
                a.k(),
                a.x(),
                a.q(),
                a.o(),
                a.p(),
                a.e());
    }
}
