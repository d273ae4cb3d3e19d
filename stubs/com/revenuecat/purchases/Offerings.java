// Stand-in for the RevenueCat offerings: the current one, or null.
package com.revenuecat.purchases;

public class Offerings {
    private final Offering mCurrent;

    Offerings(Offering current) {
        mCurrent = current;
    }

    public Offering getCurrent() {
        return mCurrent;
    }
}
