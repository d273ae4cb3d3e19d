// Stand-in for an internal of the Tappx ad SDK (a web view's load callback).
package com.tappx.a;

class x3 {
    interface a_2 {
        void a();
    }
}
