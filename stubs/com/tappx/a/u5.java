// Stand-in for an internal of the Tappx ad SDK (the main-thread executor's owner).
package com.tappx.a;

class u5 {}
