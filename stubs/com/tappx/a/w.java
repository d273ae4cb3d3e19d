// Stand-in for an internal of the Tappx ad SDK (the ad loader interface and its error).
package com.tappx.a;

interface w {
    class a_2 {}
}
