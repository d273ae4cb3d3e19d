// Stand-in for the RevenueCat entitlement: active while its expiration is ahead.
package com.revenuecat.purchases;

import java.util.Date;

public class EntitlementInfo {
    final Date mExpirationDate;

    EntitlementInfo(Date expirationDate) {
        mExpirationDate = expirationDate;
    }

    public boolean isActive() {
        // RevenueCat also counts an entitlement with no expiration date as active.
        return mExpirationDate.after(new Date());
    }
}
