// Stand-in for the RevenueCat purchaser info: each paid entitlement by id.
package com.revenuecat.purchases;

import java.util.Date;
import java.util.Map;

public class PurchaserInfo {
    private final Map<String, EntitlementInfo> mEntitlements;

    PurchaserInfo(Map<String, EntitlementInfo> entitlements) {
        mEntitlements = entitlements;
    }

    /**
     * A plain map here; RevenueCat's gives an EntitlementInfos object with all and active views.
     */
    public Map<String, EntitlementInfo> getEntitlements() {
        return mEntitlements;
    }

    public Date getExpirationDateForEntitlement(String entitlementId) {
        EntitlementInfo entitlement = mEntitlements.get(entitlementId);
        return entitlement != null ? entitlement.mExpirationDate : null;
    }
}
