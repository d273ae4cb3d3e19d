// Stand-in for an internal of the Tappx ad SDK (a banner: its size and its listener).
package com.tappx.a;

import android.view.View;

class b1 {
    int b;
    int c;
    a_2 e;

    interface a_2 {
        void a(View view);

        void a(b2 error);

        void b();

        void c();

        void d();
    }
}
