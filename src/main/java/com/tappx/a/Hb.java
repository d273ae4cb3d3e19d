/*
 * Executor that posts each command to the given Handler, so commands run on that Handler's thread
 * in posting order.
 */
package com.tappx.a;

import android.os.Handler;

import java.util.concurrent.Executor;

class Hb implements Executor {
    final Handler a;

    Hb(u5 owner, Handler handler) {
        this.a = handler;
    }

    public void execute(Runnable command) {
        a.post(command);
    }
}
