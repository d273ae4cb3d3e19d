// Stand-in for an internal of the Tappx ad SDK (a component interface).
package com.tappx.a;

interface u2 {}
