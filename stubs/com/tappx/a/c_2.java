// Stand-in for an internal of the Tappx ad SDK (the dependency provider; no dependency is wired).
package com.tappx.a;

class c_2 {
    Object a;

    f3 a() {
        return new f3();
    }

    Object k() {
        return null;
    }

    Object x() {
        return null;
    }

    Object q() {
        return null;
    }

    Object o() {
        return null;
    }

    Object p() {
        return null;
    }

    Object e() {
        return null;
    }

    Object w() {
        return null;
    }

    Object m() {
        return null;
    }
}
