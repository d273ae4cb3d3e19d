/*
 * Matches a request only when its o() is the very same object as the stored value, compared by
 * identity.
 */
package com.tappx.a;

class K implements c6.c_2 {
    final Object a;

    K(c6 owner, Object value) {
        this.a = value;
    }

    public boolean a(b6<?> request) {
        return request.o() == a;
    }
}
