// Stand-in for an internal of the Tappx ad SDK (an ad error).
package com.tappx.a;

class gb extends Exception {
    gb(String message) {
        super(message);
    }
}
