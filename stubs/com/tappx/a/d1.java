// Stand-in for an internal of the Tappx ad SDK (a banner's owner: its listener and its view).
package com.tappx.a;

import android.view.View;

class d1 {
    b1.a_2 b;
    View d;
}
