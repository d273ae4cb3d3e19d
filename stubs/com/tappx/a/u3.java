// Stand-in for an internal of the Tappx ad SDK (a web view's flag callback).
package com.tappx.a;

class u3 {
    interface a_2 {
        void b(boolean flag);
    }
}
