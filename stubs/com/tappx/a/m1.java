// Stand-in for an internal of the Tappx ad SDK (an ad controller: its pending load and its listener; its handling of a loaded ad is not rebuilt).
package com.tappx.a;

class m1 {
    a_2 f;
    Object i;

    static void access$3000(m1 owner, z1 result) {}

    interface a_2 {
        void a(b2 error);
    }
}
