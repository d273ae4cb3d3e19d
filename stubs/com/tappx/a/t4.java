// Stand-in for an internal of the Tappx ad SDK (the picture store; its download is not rebuilt).
package com.tappx.a;

import android.content.Context;

class t4 {
    void a(Context context, String url, a_2 callback) {}

    interface a_2 {
        void a(gb e);
    }
}
