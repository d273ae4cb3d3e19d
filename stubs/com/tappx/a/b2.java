// Stand-in for an internal of the Tappx ad SDK (the ad error codes).
package com.tappx.a;

enum b2 {
    NO_FILL,
    INTERNAL_ERROR,
    UNSPECIFIED,
}
