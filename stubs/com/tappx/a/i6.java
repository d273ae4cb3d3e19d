// Stand-in for an internal of the Tappx ad SDK (an ad request's base).
package com.tappx.a;

class i6 {}
