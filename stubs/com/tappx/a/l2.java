// Stand-in for an internal of the Tappx ad SDK (a request receiver).
package com.tappx.a;

class l2 {
    interface c_2 {
        void a();
    }
}
