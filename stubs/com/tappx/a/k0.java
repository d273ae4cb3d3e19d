// Stand-in for an internal of the Tappx ad SDK (the SDK's logger; it logs its argument as it is).
package com.tappx.a;

import android.util.Log;

class k0 {
    static void d(String message) {
        Log.d("Tappx", message);
    }
}
