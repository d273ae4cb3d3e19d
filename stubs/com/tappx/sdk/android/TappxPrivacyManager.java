// Stand-in for the Tappx ad SDK's privacy manager: it only keeps the setting.
package com.tappx.sdk.android;

public class TappxPrivacyManager {
    private boolean mAutoPrivacyDisclaimerEnabled = false;

    public void setAutoPrivacyDisclaimerEnabled(boolean enabled) {
        mAutoPrivacyDisclaimerEnabled = enabled;
    }
}
