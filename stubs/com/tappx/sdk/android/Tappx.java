// Stand-in for the Tappx ad SDK's entry point (an ad service is not rebuilt).
package com.tappx.sdk.android;

import android.content.Context;

public class Tappx {
    private static final TappxPrivacyManager sPrivacyManager = new TappxPrivacyManager();

    public static TappxPrivacyManager getPrivacyManager(Context context) {
        return sPrivacyManager;
    }
}
