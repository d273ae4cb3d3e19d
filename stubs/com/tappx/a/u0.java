// Stand-in for an internal of the Tappx ad SDK (a task: its callback and its source).
package com.tappx.a;

class u0 {
    a_2 f;
    b_2 g;

    b_2 d() {
        return g;
    }

    interface a_2 {
        Object f();
    }

    interface b_2 {
        void a(Object value);
    }
}
