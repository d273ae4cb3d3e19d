// Stand-in for the Tappx ad SDK's interstitial (an ad service is not rebuilt): loadAd answers on
// the main looper, failing for an empty publisher id and otherwise readying a placeholder ad;
// show() of a ready ad reports it shown, then dismissed, and spends it.
package com.tappx.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TappxInterstitial {
    private final String mPublisherId;
    private boolean mAutoShowWhenReady = false;
    private TappxInterstitialListener mListener = null;
    private boolean mReady = false;

    public TappxInterstitial(Context context, String publisherId) {
        mPublisherId = publisherId;
    }

    public void setAutoShowWhenReady(boolean autoShow) {
        mAutoShowWhenReady = autoShow;
    }

    public void setListener(TappxInterstitialListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mPublisherId == null || mPublisherId.isEmpty()) {
                mListener.onInterstitialLoadFailed(this, TappxAdError.DEVELOPER_ERROR);
                return;
            }
            mReady = true;
            mListener.onInterstitialLoaded(this);
            if (mAutoShowWhenReady) {
                show();
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void show() {
        if (!mReady) {
            return;
        }
        mReady = false;
        mListener.onInterstitialShown(this);
        // Dismissal follows at once and onInterstitialClicked is never called; in the Tappx SDK
        // both come from the user acting on the shown ad.
        mListener.onInterstitialDismissed(this);
    }
}
