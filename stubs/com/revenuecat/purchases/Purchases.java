// Stand-in for the RevenueCat purchases client (billing is not rebuilt): it answers unpaid. Its
// store holds a catalogue, the current offering's package ids, which the host side sets, and the
// paid entitlements, which only a test's own call sets. Answers come on the main looper; with an
// empty API key every call answers onError.
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.P;
import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Purchases {
    private static Purchases sSharedInstance = null;
    private static boolean sDebugLogsEnabled = false;

    private final String mApiKey;
    private final List<String> mCatalogue = new ArrayList<>();
    private final Map<String, Date> mPaidEntitlements = new HashMap<>();

    private Purchases(String apiKey) {
        mApiKey = apiKey;
    }

    public static void setDebugLogsEnabled(boolean enabled) {
        sDebugLogsEnabled = enabled;
    }

    public static Purchases configure(Context context, String apiKey) {
        // The context is ignored here.
        sSharedInstance = new Purchases(apiKey);
        return sSharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sSharedInstance == null) {
            throw new IllegalStateException("Purchases.configure must be called first");
        }
        return sSharedInstance;
    }

    public static void isBillingSupported(Context context, Callback<Boolean> callback) {
        // Always true here, whatever the device; RevenueCat asks Google Play.
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceived(true));
    }

    public static void isFeatureSupported(String feature, Context context, Callback<Boolean> callback) {
        // True only for "subscriptions" here, without asking Google Play.
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceived("subscriptions".equals(feature)));
    }

    /** The host side's catalogue: the current offering's package ids; none while it is empty. */
    public void setCatalogue(String... packageIds) {
        mCatalogue.clear();
        mCatalogue.addAll(Arrays.asList(packageIds));
    }

    /** For tests alone: marks an entitlement paid until its expiration. */
    public void setPaidForTesting(String entitlementId, Date expiration) {
        mPaidEntitlements.put(entitlementId, expiration);
    }

    public void getPurchaserInfo(ReceivePurchaserInfoListener listener) {
        answer(listener::onError, () -> listener.onReceived(purchaserInfo()));
    }

    public void restorePurchases(ReceivePurchaserInfoListener listener) {
        // Restores nothing from the store here; it answers just as getPurchaserInfo does.
        answer(listener::onError, () -> listener.onReceived(purchaserInfo()));
    }

    public void getOfferings(ReceiveOfferingsListener listener) {
        answer(listener::onError, () -> listener.onReceived(
                new Offerings(mCatalogue.isEmpty() ? null : new Offering(new ArrayList<>(mCatalogue)))));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, MakePurchaseListener listener) {
        // Nothing is bought here: the call completes only for a package id marked by
        // setPaidForTesting, whereas RevenueCat opens Google Play's purchase flow. The false
        // passed to onError tells the listener the user did not cancel.
        answer(error -> listener.onError(error, false), () -> {
            if (mPaidEntitlements.containsKey(packageToPurchase.mIdentifier)) {
                listener.onCompleted(new P(), purchaserInfo());
            } else {
                listener.onError(new PurchasesError("Not paid: " + packageToPurchase.mIdentifier), false);
            }
        });
    }

    private PurchaserInfo purchaserInfo() {
        Map<String, EntitlementInfo> entitlements = new HashMap<>();
        for (Map.Entry<String, Date> paid : mPaidEntitlements.entrySet()) {
            entitlements.put(paid.getKey(), new EntitlementInfo(paid.getValue()));
        }
        return new PurchaserInfo(entitlements);
    }

    private void answer(Consumer<PurchasesError> onError, Runnable onReceived) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mApiKey == null || mApiKey.isEmpty()) {
                if (sDebugLogsEnabled) {
                    Log.d("Purchases", "No API key");
                }
                onError.accept(new PurchasesError("No API key"));
            } else {
                onReceived.run();
            }
        });
    }
}
