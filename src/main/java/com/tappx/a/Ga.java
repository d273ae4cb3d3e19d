/*
 * WebViewClient that lets the owner decide URL overrides through a(url) and calls the owner's b()
 * when a page finishes. Load errors are logged through s4.a and then handled by the default
 * client.
 */
package com.tappx.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Ga extends WebViewClient {
    final l4 a;

    Ga(l4 owner) {
        this.a = owner;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading the URL itself.
        return a.a(url);
    }

    public void onPageFinished(WebView view, String url) {
        a.b();
    }

    public void onReceivedError(
            WebView view,
            int errorCode,
            String description,
            String failingUrl) {
        s4.a("Error: " + description);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
