// Stand-in for an internal of the Tappx ad SDK (the HTTP cache).
package com.tappx.a;

import java.io.File;

class n6 {
    interface c_2 {
        File a();
    }
}
