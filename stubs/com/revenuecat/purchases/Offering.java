// Stand-in for the RevenueCat offering: its package ids.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    private final List<String> mPackageIds;

    Offering(List<String> packageIds) {
        mPackageIds = packageIds;
    }

    /** Returns null for an id that is not in the offering. */
    public Package getPackage(String identifier) {
        return mPackageIds.contains(identifier) ? new Package(identifier) : null;
    }
}
