// Stand-in for an internal of the Tappx ad SDK (the privacy consent states).
package com.tappx.a;

enum q2 {
    GRANTED_DEVELOPER,
    DENIED_DEVELOPER,
}
