/*
 * Robolectric tests of SubscriptionsManager against the Purchases shared instance, whose catalogue
 * and paid entitlements each test seeds before calling the bridge. Answers arrive on the main
 * looper, so assertNativeHears idles it before comparing the whole ordered list of native calls.
 * Results use 1 for active or success, 2 for an inactive entitlement and 0 for errors. The end
 * date is either formatted or empty.
 */
package com.lanrivio.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.revenuecat.purchases.Purchases;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsManagerTest {
    /**
     * 30L keeps the product in long range: 30*24*3600*1000 is 2,592,000,000, above
     * Integer.MAX_VALUE.
     */
    private final Date nextMonth = new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
    /**
     * The date is formatted in the default time zone with the yyyy-MM-dd HH:mm:ss pattern the
     * native calls are expected to carry.
     */
    private final String nextMonthText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nextMonth);
    private Purchases store;

    @Before
    public void setUp() throws Exception {
        NativeSide.CALLS.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        SubscriptionsManager.init("public-key");
        store = Purchases.getSharedInstance();
    }

    private void assertNativeHears(String... calls) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(calls), NativeSide.CALLS);
    }

    @Test
    public void billingAndSubscriptionsAreSupported() {
        SubscriptionsManager.canMakePayments();
        SubscriptionsManager.isSubscriptionsSupported();
        assertNativeHears("nativeOnCanMakePayments(true)", "nativeOnIsSubscriptionsSupported(true)");
    }

    @Test
    public void paidEntitlementIsActiveUntilItsExpiration() {
        store.setPaidForTesting("pro", nextMonth);
        SubscriptionsManager.isSubscriptionActive("pro");
        assertNativeHears("nativeOnIsSubscriptionActive(1, pro, " + nextMonthText + ")");
    }

    @Test
    public void unpaidAndExpiredEntitlementsAreInactive() {
        // An expiration one second in the past counts as inactive, just like an entitlement never
        // paid.
        store.setPaidForTesting("old", new Date(System.currentTimeMillis() - 1000));
        SubscriptionsManager.isSubscriptionActive("pro");
        SubscriptionsManager.isSubscriptionActive("old");
        assertNativeHears("nativeOnIsSubscriptionActive(2, pro, )", "nativeOnIsSubscriptionActive(2, old, )");
    }

    @Test
    public void purchaseOfAPaidProduct() {
        store.setCatalogue("pro");
        store.setPaidForTesting("pro", nextMonth);
        SubscriptionsManager.purchaseSubscription("pro");
        assertNativeHears("nativeOnPurchaseSubscription(1, pro, " + nextMonthText + ")");
    }

    @Test
    public void unpaidPurchaseFails() {
        store.setCatalogue("pro");
        SubscriptionsManager.purchaseSubscription("pro");
        assertNativeHears("nativeOnPurchaseSubscription(0, pro, )");
    }

    @Test
    public void purchaseWithoutOfferingOrPackageFails() {
        SubscriptionsManager.purchaseSubscription("pro");
        // Lets the first failure arrive before the catalogue changes. The second call then fails
        // because the catalogue lacks pro.
        shadowOf(Looper.getMainLooper()).idle();
        store.setCatalogue("other");
        SubscriptionsManager.purchaseSubscription("pro");
        assertNativeHears("nativeOnPurchaseSubscription(0, pro, )", "nativeOnPurchaseSubscription(0, pro, )");
    }

    @Test
    public void restoreReportsTheEntitlementAskedFor() {
        store.setPaidForTesting("pro", nextMonth);
        // The plain restore reports only success. The product overload adds activity and end date,
        // so "other" succeeds but reads false with an empty date.
        SubscriptionsManager.restorePurchases();
        SubscriptionsManager.restorePurchases("pro");
        SubscriptionsManager.restorePurchases("other");
        assertNativeHears("nativeOnRestorePurchases(1)", "nativeOnRestorePurchases2(1, true, " + nextMonthText + ")",
                "nativeOnRestorePurchases2(1, false, )");
    }

    @Test
    public void emptyApiKeyAnswersErrors() throws Exception {
        // Re-initialising with an empty key makes every later call answer with its error form.
        SubscriptionsManager.init("");
        SubscriptionsManager.isSubscriptionActive("pro");
        SubscriptionsManager.purchaseSubscription("pro");
        SubscriptionsManager.restorePurchases();
        SubscriptionsManager.restorePurchases("pro");
        assertNativeHears("nativeOnIsSubscriptionActive(0, pro, )", "nativeOnPurchaseSubscription(0, pro, )",
                "nativeOnRestorePurchases(0)", "nativeOnRestorePurchases2(0, false, )");
    }
}
