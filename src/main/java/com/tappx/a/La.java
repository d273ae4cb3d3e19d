/*
 * When run, calls setCloseEnabled(true) on the owner's b.
 */
package com.tappx.a;

class La implements Runnable {
    final m2 a;

    La(m2 owner) {
        this.a = owner;
    }

    public void run() {
        a.b.setCloseEnabled(true);
    }
}
