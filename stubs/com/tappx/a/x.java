// Stand-in for an internal of the Tappx ad SDK (the ad loader).
package com.tappx.a;

class x implements w {
    x(Object a, Object b, Object c, Object d, Object e, Object f) {}
}
