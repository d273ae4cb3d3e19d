// Stand-in for an internal of the Tappx ad SDK (a banner's loader callbacks).
package com.tappx.a;

class l5 {
    interface a_2 {
        void d();

        void e();

        void c();

        void b();

        void a();
    }
}
