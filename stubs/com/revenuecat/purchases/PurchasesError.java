// Stand-in for the RevenueCat error.
package com.revenuecat.purchases;

public class PurchasesError {
    /**
     * RevenueCat's error also carries a code.
     */
    private final String mMessage;

    PurchasesError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
