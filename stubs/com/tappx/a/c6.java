// Stand-in for an internal of the Tappx ad SDK (the request queue).
package com.tappx.a;

class c6 {
    interface c_2 {
        boolean a(b6<?> request);
    }
}
