// Stand-in for an internal of the Tappx ad SDK (a loaded ad).
package com.tappx.a;

class z1 {}
