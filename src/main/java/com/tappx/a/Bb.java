/*
 * Supplies a "volley" directory under the app cache directory. The File is built on the first a()
 * call and reused afterwards; building it doesn't create the directory on disk.
 */
package com.tappx.a;

import android.content.Context;

import java.io.File;

final class Bb implements n6.c_2 {
    final Context b;
    private File a;

    Bb(Context context) {
        this.b = context;
        a = null;
    }

    public File a() {
        if (a == null) {
            a = new File(b.getCacheDir(), "volley");
        }
        return a;
    }
}
