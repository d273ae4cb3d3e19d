/*
 * Shows a short toast on success in a(). On failure, b() shows a toast and also reports a gb with
 * "Download error" to the stored callback. The owner argument isn't kept.
 */
package com.tappx.a;

import android.content.Context;
import android.widget.Toast;

class Eb implements a4.a_2 {
    final Context a;

    final t4.a_2 b;

    Eb(t4 owner, Context context, t4.a_2 callback) {
        this.a = context;
        this.b = callback;
    }

    public void a() {
        Toast.makeText(a, "Image downloaded", Toast.LENGTH_SHORT).show();
    }

    public void b() {
        Toast.makeText(a, "Image download failed", Toast.LENGTH_SHORT).show();
        b.a(new gb("Download error"));
    }
}
