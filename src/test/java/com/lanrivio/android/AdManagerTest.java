/*
 * Robolectric tests of AdManager's Tappx interstitial, checked through the native calls NativeSide
 * records. setUp clears that record and builds AppActivity, whose onCreate hands its layout to
 * AdManager before any ad call.
 */
package com.lanrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void setUp() {
        NativeSide.CALLS.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void loadsShowsAndSpendsAnInterstitial() {
        AdManager.initTappx("publisher-1");
        AdManager.cacheTappxAd();
        // The load result is delivered on the main looper, so idling it lets nativeOnAdLoaded
        // arrive before canShowTappxAd is asked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.canShowTappxAd());

        // Showing reports show and then hide in order, and the shown ad is spent, so
        // canShowTappxAd turns false.
        AdManager.showTappxAd();

        assertEquals(List.of("nativeOnAdLoaded(Tappx, InterstitialAd)", "nativeOnAdShow(Tappx, InterstitialAd)",
                "nativeOnAdHide(Tappx, InterstitialAd)"), NativeSide.CALLS);
        assertFalse(AdManager.canShowTappxAd());
    }

    @Test
    public void emptyPublisherIdFailsToLoad() {
        // An empty publisher id reaches native only as a load failure and leaves nothing to show.
        AdManager.initTappx("");
        AdManager.cacheTappxAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("nativeOnAdLoadFailed(Tappx, InterstitialAd)"), NativeSide.CALLS);
        assertFalse(AdManager.canShowTappxAd());
    }
}
