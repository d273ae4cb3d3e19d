// Stand-in for an internal of the Tappx ad SDK (a result callback).
package com.tappx.a;

interface h<T> {
    void a(T object);
}
