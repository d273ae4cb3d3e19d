// Stand-in for an internal of the Tappx ad SDK (a result callback).
package com.tappx.a;

interface m<T> {
    void a(T result);
}
