/*
 * On an error, passes the owner, the stored q4 and the error's message to l4.access$3200.
 */
package com.tappx.a;

class Ha implements t4.a_2 {
    final l4 b;

    final q4 a;

    Ha(l4 owner, q4 action) {
        this.b = owner;
        this.a = action;
    }

    public void a(gb e) {
        l4.access$3200(b, a, e.getMessage());
    }
}
