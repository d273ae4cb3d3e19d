/*
 * Holds the b0 passed at construction and returns it from a().
 */
package com.tappx.a;

class A extends i6 {
    private final b0 b;

    A(b0 adConfig) {
        b = adConfig;
    }

    public b0 a() {
        return b;
    }
}
