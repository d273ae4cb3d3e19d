// Stand-in for an internal of the Tappx ad SDK (a component).
package com.tappx.a;

class v2 implements u2 {
    v2(Object dependency) {}
}
