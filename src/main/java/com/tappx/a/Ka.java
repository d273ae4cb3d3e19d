/*
 * On an error, calls k0.d with a fixed string and clears the owner's i. It then reports b2.NO_FILL
 * to the owner's f when f is set.
 */
package com.tappx.a;

class Ka implements h<w.a_2> {
    final m1 a;

    Ka(m1 owner) {
        this.a = owner;
    }

    public void a(w.a_2 error) {
        k0.d("hxsTS1PgJe7SvMvbIVXAlWNuK93hkAa0eyf9OlSh3dE");
        a.i = null;
        if (a.f != null) {
            a.f.a(b2.NO_FILL);
        }
    }
}
