// Stand-in for an internal of the Tappx ad SDK (a lazy provider).
package com.tappx.a;

class l {
    interface a_2<T> {
        T a();
    }
}
