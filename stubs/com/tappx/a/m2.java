// Stand-in for an internal of the Tappx ad SDK (an interstitial: its close control).
package com.tappx.a;

class m2 {
    a_2 b;

    interface a_2 {
        void setCloseEnabled(boolean enabled);
    }
}
