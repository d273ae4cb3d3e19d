// Stand-in for the Tappx ad SDK's interstitial listener.
package com.tappx.sdk.android;

public interface TappxInterstitialListener {
    void onInterstitialLoaded(TappxInterstitial tappxInterstitial);

    void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError);

    void onInterstitialShown(TappxInterstitial tappxInterstitial);

    void onInterstitialDismissed(TappxInterstitial tappxInterstitial);

    void onInterstitialClicked(TappxInterstitial tappxInterstitial);
}
