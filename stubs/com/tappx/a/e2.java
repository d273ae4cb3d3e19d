// Stand-in for an internal of the Tappx ad SDK (a component).
package com.tappx.a;

class e2 {
    e2(Object a, Object b) {}
}
