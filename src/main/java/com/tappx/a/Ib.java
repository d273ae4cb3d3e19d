/*
 * Lookup table from q2 ordinals to case numbers: GRANTED_DEVELOPER gives 1, DENIED_DEVELOPER gives
 * 2, and every other slot stays 0. A constant missing at run time is skipped.
 */
package com.tappx.a;

class Ib {

    static final int $SwitchMap$com$tappx$a$q2[];

    static {
        $SwitchMap$com$tappx$a$q2 = new int[q2.values().length];
        try {
            $SwitchMap$com$tappx$a$q2[q2.GRANTED_DEVELOPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q2[q2.DENIED_DEVELOPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
