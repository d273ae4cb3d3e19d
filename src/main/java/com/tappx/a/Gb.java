/*
 * Three orientation choices, each holding the matching ActivityInfo screen orientation constant
 * that a() returns; NONE maps to unspecified.
 */
package com.tappx.a;

import android.content.pm.ActivityInfo;

enum Gb {
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    NONE(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    private final int e;

    Gb(int value) {
        this.e = value;
    }

    int a() {
        return e;
    }
}
