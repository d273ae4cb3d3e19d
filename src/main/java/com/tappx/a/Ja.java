/*
 * On a result, clears the owner's i, passes the result to m1.access$3000, then calls k0.d with a
 * fixed string.
 */
package com.tappx.a;

class Ja implements m<z1> {
    final m1 a;

    Ja(m1 owner) {
        this.a = owner;
    }

    public void a(z1 result) {
        a.i = null;
        m1.access$3000(a, result);
        k0.d("hxsTS1PgJe7SvMvbIVXAleqYGWt1TgQOogRt9pTwP9Y");
    }
}
