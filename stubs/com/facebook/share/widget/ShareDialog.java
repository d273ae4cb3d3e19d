// Stand-in for the Facebook SDK's share dialog: the game only registers its callback, which is
// kept; nothing is shared.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> mCallback = null;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        // Kept but never called; this stub has no show.
        mCallback = callback;
    }
}
