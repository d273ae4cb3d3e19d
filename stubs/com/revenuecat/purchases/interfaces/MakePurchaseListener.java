// Stand-in for the RevenueCat purchase listener.
package com.revenuecat.purchases.interfaces;

import com.android.billingclient.api.P;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;

public interface MakePurchaseListener {
    void onCompleted(P purchase, PurchaserInfo purchaserInfo);

    void onError(PurchasesError error, boolean userCancelled);
}
