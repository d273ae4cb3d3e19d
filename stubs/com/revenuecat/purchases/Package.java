// Stand-in for the RevenueCat package.
package com.revenuecat.purchases;

public class Package {
    final String mIdentifier;

    Package(String identifier) {
        mIdentifier = identifier;
    }
}
