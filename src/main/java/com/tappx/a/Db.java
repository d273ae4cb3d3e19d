/*
 * Dialog click listener that calls the owner's a with the stored context, text and callback for
 * any button; the dialog and which arguments are ignored.
 */
package com.tappx.a;

import android.content.Context;
import android.content.DialogInterface;

class Db implements DialogInterface.OnClickListener {
    final t4 d;
    final Context a;
    final String b;

    final t4.a_2 c;

    Db(t4 owner, Context context, String text, t4.a_2 callback) {
        this.d = owner;
        this.a = context;
        this.b = text;
        this.c = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        d.a(a, b, c);
    }
}
