// Stand-in for an internal of the Tappx ad SDK (an ad view controller).
package com.tappx.a;

import android.view.View;

class c4 {
    interface b_2 {
        void a();

        void a(View view);

        void a(boolean paused);

        void d();

        void c();

        void b();
    }
}
