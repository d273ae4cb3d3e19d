// Stand-in for an internal of the Tappx ad SDK (the SDK's logger).
package com.tappx.a;

import android.util.Log;

class s4 {
    static void a(String message) {
        Log.d("Tappx", message);
    }
}
