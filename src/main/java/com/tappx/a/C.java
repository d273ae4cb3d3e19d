/*
 * Forwards each c4.b_2 callback to the owner's e. a(View) first sizes the view using the owner's b
 * and c as width and height, and a(boolean) does nothing.
 */
package com.tappx.a;

import android.view.View;
import android.view.ViewGroup;

class C implements c4.b_2 {
    final b1 a;

    C(b1 owner) {
        a = owner;
    }

    public void a() {
        a.e.b();
    }

    public void a(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(a.b, a.c));
        a.e.a(view);
    }

    public void a(boolean paused) {}

    public void d() {
        a.e.a(b2.UNSPECIFIED);
    }

    public void c() {
        a.e.c();
    }

    public void b() {
        a.e.d();
    }
}
