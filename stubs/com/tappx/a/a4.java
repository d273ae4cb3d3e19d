// Stand-in for an internal of the Tappx ad SDK (a download's callbacks).
package com.tappx.a;

class a4 {
    interface a_2 {
        void a();

        void b();
    }
}
