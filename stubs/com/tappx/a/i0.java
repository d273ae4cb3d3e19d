// Stand-in for an internal of the Tappx ad SDK (a component).
package com.tappx.a;

class i0 implements c0 {
    i0(Object dependency) {}
}
