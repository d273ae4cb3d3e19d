/*
 * Wraps the RevenueCat purchases SDK for native game code: each static method starts an
 * asynchronous query, purchase or restore and answers through a native callback. Results use the
 * codes kResult_Error, kResult_True and kResult_False, and an active entitlement also passes its
 * expiration date formatted as "yyyy-MM-dd HH:mm:ss". init must configure the shared Purchases
 * instance before any method that calls Purchases.getSharedInstance. Buying takes two steps:
 * purchaseSubscription finds the package in the current offering, then purchasePackage buys it and
 * checks the entitlement named by the same productId.
 */
package com.lanrivio.android;

import android.content.pm.PackageManager;
import android.util.Log;

import com.android.billingclient.api.P;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;

public class SubscriptionsManager {

    private static SubscriptionsManager sSubscriptionsManager = null;

    /**
     * Result codes sent to native code: 0 for an error, 1 for true, 2 for false.
     */
    public static int kResult_Error = 0;
    public static int kResult_True = 1;
    public static int kResult_False = 2;

    //region Extensions
    public static void canMakePayments() {
        // Answers through nativeOnCanMakePayments with whether billing is supported on this
        // device.
        Purchases.isBillingSupported(Cocos2dxHelper.getActivity(), new Callback<Boolean>() {
            @Override
            public void onReceived(Boolean aBoolean) {
                SubscriptionsManager.nativeOnCanMakePayments(aBoolean);
            }
        });
    }

    //endregion

    //region Dependencies

    public static SubscriptionsManager getInstance() {
        if (sSubscriptionsManager == null) {
            sSubscriptionsManager = new SubscriptionsManager();
        }

        return sSubscriptionsManager;
    }

    public static void init(String publicKey) throws PackageManager.NameNotFoundException, IOException, JSONException {
        // Debug logging is switched on unconditionally before the SDK is configured with the given
        // key.
        Purchases.setDebugLogsEnabled(true);
        Purchases.configure(Cocos2dxHelper.getActivity(), publicKey);
    }
    //endregion

    //region Methods

    public static void isSubscriptionActive(final String productId) {
        // Looks up the entitlement whose id equals productId; an active one reports kResult_True
        // with its expiration date, a missing or inactive one kResult_False with an empty date.
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // access latest purchaserInfo
                EntitlementInfo entitlementInfo = purchaserInfo.getEntitlements().get(productId);
                if (entitlementInfo != null && entitlementInfo.isActive()) {
                    // User is "premium"
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date expirationDate = purchaserInfo.getExpirationDateForEntitlement(productId);
                    nativeOnIsSubscriptionActive(kResult_True, productId, sdf.format(expirationDate));
                } else {
                    nativeOnIsSubscriptionActive(kResult_False, productId, "");
                }
            }

            @Override
            public void onError(PurchasesError error) {
                // An error occurred
                nativeOnIsSubscriptionActive(kResult_Error, productId, "");
            }
        });
    }

    public static void isSubscriptionsSupported() {
        // Asks whether the subscriptions feature is supported; the answer goes to
        // nativeOnIsSubscriptionsSupported.
        Purchases.isFeatureSupported("subscriptions", Cocos2dxHelper.getActivity(), new Callback<Boolean>() {
            @Override
            public void onReceived(Boolean isSupported) {
                SubscriptionsManager.nativeOnIsSubscriptionsSupported(isSupported);
            }
        });
    }

    /**
     * Buys the chosen package, then counts the purchase as successful only if the entitlement
     * named productId is active afterwards; otherwise it reports kResult_False.
     */
    private static void purchasePackage(com.revenuecat.purchases.Package _package, final String productId) {
        Purchases.getSharedInstance().purchasePackage(Cocos2dxHelper.getActivity(), _package, new MakePurchaseListener() {
            @Override
            public void onCompleted(P purchase, PurchaserInfo purchaserInfo) {
                EntitlementInfo entitlementInfo = purchaserInfo.getEntitlements().get(productId);
                if (entitlementInfo != null && entitlementInfo.isActive()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date endOfSubscription = purchaserInfo.getExpirationDateForEntitlement(productId);
                    nativeOnPurchaseSubscription(kResult_True, productId, sdf.format(endOfSubscription));
                } else {
                    nativeOnPurchaseSubscription(kResult_False, productId, "");
                }
            }

            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                // A user cancel sends no callback, so native code hears nothing for that attempt;
                // other errors are logged and reported as kResult_Error.
                if (!userCancelled) {
                    Log.e("SubscriptionsManager", error.getMessage());
                    nativeOnPurchaseSubscription(kResult_Error, productId, "");
                }
            }
        });
    }

    /**
     * productId serves both as the package identifier in the current offering and as the
     * entitlement id checked after purchase; no current offering, or no package with that id,
     * reports kResult_Error without starting a purchase.
     */
    public static void purchaseSubscription(final String productId) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsListener() {
            @Override
            public void onError(PurchasesError error) {
                Log.e("purchaseSubscription", error.getMessage());
                nativeOnPurchaseSubscription(kResult_Error, productId, "");
            }

            @Override
            public void onReceived(Offerings offerings) {
                Offering offering = offerings.getCurrent();
                if (offering == null) {
                    nativeOnPurchaseSubscription(kResult_Error, productId, "");
                } else {
                    com.revenuecat.purchases.Package _package = offering.getPackage(productId);
                    if (_package == null) {
                        nativeOnPurchaseSubscription(kResult_Error, productId, "");
                    } else {
                        purchasePackage(_package, productId);
                    }
                }
            }
        });
    }

    /**
     * Reports kResult_True for any successful restore, whether or not it found purchases.
     */
    public static void restorePurchases() {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onError(PurchasesError error) {
                Log.e("SubscriptionsManager", error.getMessage());
                nativeOnRestorePurchases(kResult_Error);
            }

            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                nativeOnRestorePurchases(kResult_True);
            }
        });
    }

    /**
     * Overload that also says whether productId's entitlement is active after the restore: success
     * with an active one gives (kResult_True, true, date), success without one gives
     * (kResult_True, false, ""), and failure gives (kResult_Error, false, "").
     */
    public static void restorePurchases(final String productId) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onError(PurchasesError error) {
                Log.e("SubscriptionsManager", error.getMessage());
                nativeOnRestorePurchases2(kResult_Error, false, "");
            }

            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                EntitlementInfo entitlementInfo = purchaserInfo.getEntitlements().get(productId);
                if (entitlementInfo != null && entitlementInfo.isActive()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date expirationDate = purchaserInfo.getExpirationDateForEntitlement(productId);
                    nativeOnRestorePurchases2(kResult_True, true, sdf.format(expirationDate));
                } else {
                    nativeOnRestorePurchases2(kResult_True, false, "");
                }
            }
        });
    }
    //endregion

    //region JNI
    private static native void nativeOnCanMakePayments(boolean canPurchase);
    private static native void nativeOnIsSubscriptionActive(int result, String productId, String endOfSubscription);
    private static native void nativeOnIsSubscriptionsSupported(boolean canSubscribe);
    private static native void nativeOnPurchaseSubscription(int result, String productId, String endOfSubscription);
    private static native void nativeOnRestorePurchases(int result);
    private static native void nativeOnRestorePurchases2(int result, boolean active, String endOfSubscription);
    //endregion
}
