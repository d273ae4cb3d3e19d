/*
 * Routes a WebView's console messages and JavaScript alerts to the owner's c when c is set, and
 * otherwise to the default WebChromeClient handling. Custom views always go straight to the
 * default.
 */
package com.tappx.a;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class Ca extends WebChromeClient {
    final l4 a;

    Ca(l4 owner) {
        this.a = owner;
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return a.c != null
                ? a.c.a(consoleMessage)
                : super.onConsoleMessage(consoleMessage);
    }

    public boolean onJsAlert(
            WebView view,
            String url,
            String message,
            JsResult result) {
        // Returning true tells the WebView the alert was handled, and the handler must then
        // confirm or cancel the JsResult.
        return a.c != null
                ? a.c.a(message, result)
                : super.onJsAlert(view, url, message, result);
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
