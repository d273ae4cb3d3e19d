/*
 * Each nested class is a Robolectric shadow whose static methods replace the same-named native
 * methods of one bridge class. Calls bound for native code therefore land in record() instead.
 * Robolectric applies these only when they are registered as shadows in its configuration. Tests
 * compare CALLS as a whole ordered list and clear it themselves in setUp.
 */
package com.lanrivio.android;

import com.aldelia.plugin.PluginMiscEvent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native (C++) side: Robolectric shadows of the bridges' native methods,
 * recording each call with its arguments in order, and printing it.
 */
public class NativeSide {
    /**
     * Nothing here clears it. Without a clear in each test, calls from earlier tests stay in the
     * list.
     */
    public static final List<String> CALLS = new ArrayList<>();

    static void record(String method, Object... args) {
        // Each argument is formatted through its toString. For example, record("nativeOnLogin",
        // true) gives nativeOnLogin(true), an empty string leaves a blank as in
        // nativeOnGameRequestResult(1, ), and null prints as null.
        StringBuilder call = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i > 0 ? ", " : "").append(args[i]);
        }
        call.append(')');
        // Printed as well as stored, so Example's output shows what native heard.
        System.out.println("native <- " + call);
        CALLS.add(call.toString());
    }

    /**
     * Each method's name and parameter types must match the bridge's native method exactly, or
     * Robolectric will not substitute it.
     */
    @Implements(AdManager.class)
    public static class Ads {
        @Implementation
        protected static void nativeOnAdLoaded(String network, String type) {
            record("nativeOnAdLoaded", network, type);
        }

        @Implementation
        protected static void nativeOnAdLoadFailed(String network, String type) {
            record("nativeOnAdLoadFailed", network, type);
        }

        @Implementation
        protected static void nativeOnAdShow(String network, String type) {
            record("nativeOnAdShow", network, type);
        }

        @Implementation
        protected static void nativeOnAdHide(String network, String type) {
            record("nativeOnAdHide", network, type);
        }
    }

    @Implements(FacebookManager.class)
    public static class Facebook {
        @Implementation
        protected static void nativeOnDeletePendingGameRequest(boolean success, String requestId) {
            record("nativeOnDeletePendingGameRequest", success, requestId);
        }

        @Implementation
        protected static void nativeOnFetchFriendsDetails(boolean success) {
            record("nativeOnFetchFriendsDetails", success);
        }

        @Implementation
        protected static void nativeOnFetchMeDetails(boolean success) {
            record("nativeOnFetchMeDetails", success);
        }

        @Implementation
        protected static void nativeOnFetchPendingGameRequest(String requestId, String message,
                String senderName, String senderId) {
            record("nativeOnFetchPendingGameRequest", requestId, message, senderName, senderId);
        }

        @Implementation
        protected static void nativeOnFetchPendingGameRequests(boolean success) {
            record("nativeOnFetchPendingGameRequests", success);
        }

        /**
         * values carries the recipients joined by commas, such as a,b.
         */
        @Implementation
        protected static void nativeOnGameRequestResult(int result, String values) {
            record("nativeOnGameRequestResult", result, values);
        }

        @Implementation
        protected static void nativeOnLogin(boolean success) {
            record("nativeOnLogin", success);
        }
    }

    @Implements(SubscriptionsManager.class)
    public static class Subscriptions {
        @Implementation
        protected static void nativeOnCanMakePayments(boolean canPurchase) {
            record("nativeOnCanMakePayments", canPurchase);
        }

        /**
         * In the tests, result 1 means active, 2 inactive and 0 an error.
         */
        @Implementation
        protected static void nativeOnIsSubscriptionActive(int result, String productId, String endOfSubscription) {
            record("nativeOnIsSubscriptionActive", result, productId, endOfSubscription);
        }

        @Implementation
        protected static void nativeOnIsSubscriptionsSupported(boolean canSubscribe) {
            record("nativeOnIsSubscriptionsSupported", canSubscribe);
        }

        @Implementation
        protected static void nativeOnPurchaseSubscription(int result, String productId, String endOfSubscription) {
            record("nativeOnPurchaseSubscription", result, productId, endOfSubscription);
        }

        @Implementation
        protected static void nativeOnRestorePurchases(int result) {
            record("nativeOnRestorePurchases", result);
        }

        /**
         * Answers the restore overload that takes a product id. It adds whether that entitlement
         * is active and its end date.
         */
        @Implementation
        protected static void nativeOnRestorePurchases2(int result, boolean active, String endOfSubscription) {
            record("nativeOnRestorePurchases2", result, active, endOfSubscription);
        }
    }

    @Implements(PluginMiscEvent.class)
    public static class Plugins {
        /**
         * type is the event kind's enum ordinal.
         */
        @Implementation
        protected static void nativeOnEvent(int type, int value) {
            record("nativeOnEvent", type, value);
        }
    }
}
