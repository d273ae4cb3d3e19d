// Stand-in for an internal of the Tappx ad SDK (a component).
package com.tappx.a;

class f3 {}
