/*
 * Lookup table from each q4 constant's ordinal to a fixed case number, running from 1 for CLOSE to
 * 10 for UNSPECIFIED. The array is sized to q4.values(), so every ordinal has a slot, and any slot
 * not listed stays 0. Each entry is set in its own try block. If a constant is missing from q4 at
 * run time, its NoSuchFieldError is caught, its slot stays 0, and the later entries are still
 * filled.
 */
package com.tappx.a;

class Ia {

    static final int $SwitchMap$com$tappx$a$q4[];

    static {
        // Example: if RESIZE had ordinal 4, slot 4 would hold 2.
        $SwitchMap$com$tappx$a$q4 = new int[q4.values().length];
        try {
            $SwitchMap$com$tappx$a$q4[q4.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.RESIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.EXPAND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.USE_CUSTOM_CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.SET_ORIENTATION_PROPERTIES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.CREATE_CALENDAR_EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.OPEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.STORE_PICTURE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.PLAY_VIDEO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tappx$a$q4[q4.UNSPECIFIED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
