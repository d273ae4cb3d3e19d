/*
 * Bridges a Tappx interstitial ad to native game code. initTappx builds the one interstitial on
 * the Cocos2dx activity and attaches a listener that forwards load, load-failure, show and dismiss
 * events to native callbacks, each tagged "Tappx" and "InterstitialAd". cacheTappxAd,
 * canShowTappxAd and showTappxAd all act on that interstitial through the shared instance, so
 * initTappx must run before any of them. Auto-show is turned off, so a loaded ad waits until
 * showTappxAd is called.
 */
package com.lanrivio.android;

import android.util.Log;

import com.tappx.sdk.android.Tappx;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;

public class AdManager {

    /**
     * Shared instance, created on the first getInstance call and kept afterwards; every static
     * method reaches its fields through it.
     */
    private static AdManager sAdManager = null;

    private ResizeLayout mFrameLayout = null;
    /**
     * Set by initTappx and null until then, so the other Tappx methods depend on that call having
     * run.
     */
    private TappxInterstitial mTappxInterstitial = null;

    //region Tappx
    public static void cacheTappxAd() {
        // Starts an asynchronous load whose outcome arrives through the listener set in initTappx,
        // as nativeOnAdLoaded or nativeOnAdLoadFailed.
        AdManager.getInstance().mTappxInterstitial.loadAd();
    }

    public static boolean canShowTappxAd() {
        return AdManager.getInstance().mTappxInterstitial.isReady();
    }

    public static void initTappx(String publisherId) {
        // Turns on the SDK's automatic privacy disclaimer for the activity before the interstitial
        // is created.
        Tappx.getPrivacyManager(Cocos2dxHelper.getActivity()).setAutoPrivacyDisclaimerEnabled(true);
        AdManager.getInstance().mTappxInterstitial = new TappxInterstitial(Cocos2dxHelper.getActivity(), publisherId);
        // With auto-show off, a finished load only raises nativeOnAdLoaded, and the ad appears
        // only when showTappxAd is called.
        AdManager.getInstance().mTappxInterstitial.setAutoShowWhenReady(false);
        AdManager.getInstance().mTappxInterstitial.setListener(new TappxInterstitialListener() {
            @Override
            public void onInterstitialLoaded(TappxInterstitial tappxInterstitial) {
                AdManager.nativeOnAdLoaded("Tappx", "InterstitialAd");
            }

            @Override
            public void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError) {
                AdManager.nativeOnAdLoadFailed("Tappx", "InterstitialAd");
            }

            @Override
            public void onInterstitialShown(TappxInterstitial tappxInterstitial) {
                AdManager.nativeOnAdShow("Tappx", "InterstitialAd");
            }

            @Override
            public void onInterstitialDismissed(TappxInterstitial tappxInterstitial) {
                AdManager.nativeOnAdHide("Tappx", "InterstitialAd");
            }

            @Override
            public void onInterstitialClicked(TappxInterstitial tappxInterstitial) {
                // Clicks are only logged; native code gets no callback for them.
                Log.v("Tappx", "Tappx: onInterstitialClicked");

            }
        });
    }

    public static void showTappxAd() {
        AdManager.getInstance().mTappxInterstitial.show();
    }
    //endregion

    //region Dependencies

    public static AdManager getInstance() {
        if (sAdManager == null) {
            sAdManager = new AdManager();
        }

        return sAdManager;
    }

    public void setFrameLayout(ResizeLayout frameLayout) {
        mFrameLayout = frameLayout;
    }
    //endregion

    //region JNI
    private static native void nativeOnAdLoaded(String network, String type);
    private static native void nativeOnAdLoadFailed(String network, String type);
    private static native void nativeOnAdShow(String network, String type);
    private static native void nativeOnAdHide(String network, String type);
    private static native void nativeOnVideoAdCompleted(boolean success);
    //endregion
}
