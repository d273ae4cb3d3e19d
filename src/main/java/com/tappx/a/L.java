/*
 * Forwards each l5.a_2 callback to the owner's b. e() passes along the owner's d, and a() reports
 * b2.INTERNAL_ERROR.
 */
package com.tappx.a;

class L implements l5.a_2 {
    final d1 a;

    L(d1 owner) {
        this.a = owner;
    }

    public void d() {
        a.b.d();
    }

    public void e() {
        a.b.a(a.d);
    }

    public void c() {
        a.b.c();
    }

    public void b() {
        a.b.b();
    }

    public void a() {
        a.b.a(b2.INTERNAL_ERROR);
    }
}
