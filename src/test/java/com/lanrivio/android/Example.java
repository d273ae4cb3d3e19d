/*
 * A runnable walkthrough with no asserts. play builds AppActivity and then drives each bridge in
 * turn: utilities, Tappx ads, Facebook, subscriptions and PluginMisc. Returned values print as
 * "name -> value" next to the "native <- ..." lines NativeSide prints. Graph data and the store
 * catalogue are seeded right before the steps that read them. Every asynchronous call is followed
 * by idle() so its native callbacks appear before the next step runs.
 */
package com.lanrivio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.aldelia.plugin.JSON;
import com.aldelia.plugin.PluginMisc;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.GameRequestDialog;
import com.revenuecat.purchases.Purchases;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The start (README: mvn -B test -Dtest=Example): launches AppActivity under Robolectric, the
 * Android host, and plays the game's native side once through each bridge, as native code and the
 * user would. Each line "native <- ..." is what the native side hears.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Set in play and read by answer, so answer only works after play has built the activity.
     */
    private Activity activity;

    private static void print(String what, Object value) {
        System.out.println(what + " -> " + value);
    }

    private static void idle() {
        // Runs every task queued on the main looper. Bridge callbacks queued there do not run
        // until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user answers the screen that the game started last. */
    private void answer(int resultCode, Intent data) {
        ShadowActivity screens = shadowOf(activity);
        // Answers the latest startActivityForResult intent, which reaches the activity's
        // onActivityResult and the bridge waiting on that screen. It fails if nothing was started
        // for result.
        screens.receiveResult(screens.getNextStartedActivityForResult().intent, resultCode, data);
        idle();
    }

    @Test
    public void play() throws Exception {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        print("AppActivity started", activity.getPackageName());
        // The order matters: every step needs the activity built above, and pluginMisc reuses it
        // for notifications.
        utilities();
        tappx();
        facebook();
        subscriptions();
        pluginMisc();
    }

    private void utilities() {
        print("Utilities.generateUUID", Utilities.generateUUID());
        print("Utilities.getAppVersionString", Utilities.getAppVersionString());
        print("Utilities.getAppBuildString", Utilities.getAppBuildString());
        print("Utilities.getAppPackageName", Utilities.getAppPackageName());
        print("Utilities.isTablet", Utilities.isTablet());
        print("Utilities.isAmazonDevice", Utilities.isAmazonDevice());
        // The two date strings are 90 seconds apart.
        print("Utilities.getGetTimeIntervalBetweenDates",
                Utilities.getGetTimeIntervalBetweenDates("2024-01-01 12:00:00", "2024-01-01 12:01:30"));
    }

    private void tappx() {
        AdManager.initTappx("example-publisher-id");
        AdManager.cacheTappxAd();
        idle();
        print("AdManager.canShowTappxAd", AdManager.canShowTappxAd());
        // canShowTappxAd is printed before showing, since showing spends the ad.
        AdManager.showTappxAd();
    }

    private void facebook() throws Exception {
        // Seeds the user, two friends and one pending request that the fetches below read back.
        GraphRequest.GRAPH.put("me", new JSONObject("{id:'1001',name:'Ann Lee',first_name:'Ann',last_name:'Lee'}"));
        GraphRequest.GRAPH.put("me/friends", new JSONObject("{data:[{id:'7',name:'Bo Ray',first_name:'Bo',"
                + "last_name:'Ray',installed:true},{id:'8',name:'Cy Dee',first_name:'Cy',last_name:'Dee'}]}"));
        GraphRequest.GRAPH.put("me/apprequests", new JSONObject(
                "{data:[{id:'req-1',message:'Send me a life!',from:{id:'7',name:'Bo Ray'}}]}"));

        FacebookManager.init();
        FacebookManager.logIn(true);
        // Answering the login screen OK with user id 1001 completes the login that logIn started.
        answer(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_USER_ID, "1001"));
        print("FacebookManager.isLoggedIn", FacebookManager.isLoggedIn());
        print("FacebookManager.getMeUserId", FacebookManager.getMeUserId());
        FacebookManager.fetchMeDetails("id,name,first_name,last_name");
        idle();
        print("FacebookManager.getMeDetails", FacebookManager.getMeDetails());
        FacebookManager.fetchFriendsDetails("id,name,first_name,last_name,installed");
        idle();
        // The count is only known once the fetch has been delivered, hence the idle before this
        // loop.
        for (int i = 0; i < FacebookManager.getFetchedFriendsCount(); i++) {
            print("FacebookManager.getFetchedFriendDetails(" + i + ")", FacebookManager.getFetchedFriendDetails(i));
        }
        FacebookManager.fetchPendingGameRequests();
        idle();
        // req-1 is the request seeded above, so this delete finds it.
        FacebookManager.deletePendingGameRequest("req-1");
        idle();
        FacebookManager.gameRequest("Play with me", "Invite", "level-3", true);
        // Answering the dialog OK with recipients 7 and 8 reports them to native as 7,8.
        answer(Activity.RESULT_OK, new Intent().putStringArrayListExtra(GameRequestDialog.EXTRA_RECIPIENTS,
                new ArrayList<>(List.of("7", "8"))));
        FacebookManager.appEvent("example_event");
        // appEvent's effect shows only as a log entry under the AppEventsLogger tag.
        print("FacebookManager.appEvent", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
        FacebookManager.logOut();
        print("FacebookManager.isLoggedIn", FacebookManager.isLoggedIn());
    }

    private void subscriptions() throws Exception {
        SubscriptionsManager.init("example-api-key");
        SubscriptionsManager.canMakePayments();
        SubscriptionsManager.isSubscriptionsSupported();
        // Without premium_monthly in the catalogue, the purchase below would find no package and
        // report failure.
        Purchases.getSharedInstance().setCatalogue("premium_monthly");
        SubscriptionsManager.isSubscriptionActive("premium_monthly");
        SubscriptionsManager.purchaseSubscription("premium_monthly");
        SubscriptionsManager.restorePurchases();
        // The product overload answers through nativeOnRestorePurchases2, adding whether that
        // entitlement is active.
        SubscriptionsManager.restorePurchases("premium_monthly");
        idle();
    }

    private void pluginMisc() throws Exception {
        PluginMisc misc = new PluginMisc(activity);
        misc.configure(new JSON());
        print("PluginMisc.getDeviceInfo", misc.getDeviceInfo());
        print("PluginMisc.getAppVersion", misc.getAppVersion());
        print("PluginMisc.getAppVersionCode", misc.getAppVersionCode());
        // Each call takes its id from the stored counter and posts after a delay of 100.
        int first = misc.localNotify("Your lives are full", "Come back and play!", 100);
        int second = misc.localNotify("Daily bonus", "A gift is waiting.", 100);
        print("PluginMisc.localNotify", first + ", " + second);

        ShadowNotificationManager posted = shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits about two seconds at most for both notifications, which are posted off the test
        // thread.
        for (int i = 0; i < 100 && posted.size() < 2; i++) {
            Thread.sleep(20);
        }
        print("notifications posted", posted.size());
        // Tapping starts AppActivity with the notification's intent. Building that activity runs
        // onCreate, which reports the id to native.
        posted.getNotification(first).contentIntent.send();
        Intent tap = shadowOf(activity.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(AppActivity.class, tap).setup();
        // 0 clears every notification.
        misc.cleanLocalNotify(0);
        print("notifications after cleanLocalNotify(0)", posted.size());
    }
}
