// Stand-in for an internal of the Tappx ad SDK (the rich-media web view controller; its own handling is not rebuilt).
package com.tappx.a;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

class l4 {
    a_2 c;
    boolean f;

    /** Whether the url is handled here rather than loaded by the web view: here it never is. */
    boolean a(String url) {
        return false;
    }

    void b() {}

    static void access$3200(l4 owner, q4 action, String message) {
        s4.a(action + ": " + message);
    }

    interface a_2 {
        boolean a(ConsoleMessage consoleMessage);

        boolean a(String message, JsResult result);

        void b(boolean flag);
    }
}
