// Stand-in for an internal of the Tappx ad SDK (a task: its callback and its source).
package com.tappx.a;

class v0 {
    u0.a_2 f;
    u0.b_2 g;

    u0.b_2 d() {
        return g;
    }
}
