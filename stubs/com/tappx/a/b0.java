// Stand-in for an internal of the Tappx ad SDK (an ad configuration).
package com.tappx.a;

class b0 {}
