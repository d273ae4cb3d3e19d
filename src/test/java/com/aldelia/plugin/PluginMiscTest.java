/*
 * Robolectric tests of PluginMisc's local notifications and device info, plus checks of AldeLia's
 * event order and of PluginAdColonyEvent ordinals. Each test builds a fresh AppActivity and a
 * configured PluginMisc. Notifications are posted from a Timer thread, so tests poll through
 * posted() instead of reading the notification shadow once.
 */
package com.aldelia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanrivio.android.AppActivity;
import com.lanrivio.android.NativeSide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PluginMiscTest {
    private AppActivity activity;
    private PluginMisc misc;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // CALLS is static, so it is cleared first to drop native calls recorded by earlier tests.
        NativeSide.CALLS.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        misc = new PluginMisc(activity);
        // configure creates the notification channel that configureMakesTheChannel looks up by
        // name.
        misc.configure(new JSON());
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** localNotify posts from a Timer thread: wait a bounded time for it. */
    private Notification posted(int id) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about two seconds. It returns null if nothing arrived,
        // and the caller's next use of the result then fails.
        for (int i = 0; i < 100 && notifications.getNotification(id) == null; i++) {
            Thread.sleep(20);
        }
        return notifications.getNotification(id);
    }

    @Test
    public void configureMakesTheChannel() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("aldelia_local_notification_channel"));
    }

    @Test
    public void deviceInfoAndVersions() throws Exception {
        JSONObject info = new JSONObject(misc.getDeviceInfo());

        assertEquals("1.4", info.getString("AppVersion"));
        assertEquals(17, info.getInt("AppVersionCode"));
        assertEquals(activity.getResources().getConfiguration().locale.toString(), info.getString("Locale"));
        assertEquals(Build.VERSION.RELEASE, info.getString("SystemVersion"));
        assertEquals("1.4", misc.getAppVersion());
        assertEquals(17, misc.getAppVersionCode());
    }

    @Test
    public void localNotifyPostsAfterItsDelay() throws Exception {
        // Ids come from a stored counter that starts at 1 here, so the two calls get 1 and 2. The
        // delay of 300 keeps id 1 unposted right after the call.
        assertEquals(1, misc.localNotify("Title", "Body", 300));
        assertEquals(2, misc.localNotify("Other", "Text", 0));
        assertNull(notifications.getNotification(1));

        Notification first = posted(1);
        assertEquals("Title", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", first.extras.getString(Notification.EXTRA_TEXT));
        // The small icon is the application's own icon.
        assertEquals(activity.getApplicationInfo().icon, first.getSmallIcon().getResId());
        assertNotNull(posted(2));
    }

    @Test
    public void tapReopensTheActivityAndNativeHearsTheId() throws Exception {
        misc.localNotify("Title", "Body", 0);
        // Sending the content intent starts AppActivity again rather than delivering anything
        // directly.
        posted(1).contentIntent.send();

        Intent reopen = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), reopen.getComponent().getClassName());
        // Building an activity with that intent runs onCreate. There onHandleNotification reports
        // event type 0 (NotificationRecv) with the notification id 1.
        Robolectric.buildActivity(AppActivity.class, reopen).setup();
        assertEquals(List.of("nativeOnEvent(0, 1)"), NativeSide.CALLS);
    }

    @Test
    public void intentWithoutTheIdSendsNothing() {
        // Without the notification id extra, nothing reaches native.
        PluginMisc.onHandleNotification(new Intent().putExtra("other", 5));
        assertTrue(NativeSide.CALLS.isEmpty());
    }

    @Test
    public void cleanOneThenAll() throws Exception {
        misc.localNotify("A", "a", 0);
        misc.localNotify("B", "b", 0);
        misc.localNotify("C", "c", 0);
        posted(1);
        posted(2);
        posted(3);

        // Removing id 2 leaves 1 and 3. An argument of 0 then clears every notification.
        misc.cleanLocalNotify(2);
        assertEquals(2, notifications.size());
        assertNull(notifications.getNotification(2));
        misc.cleanLocalNotify(0);
        assertEquals(0, notifications.size());
    }

    @Test
    public void counterWrapsBackToOne() {
        // Seeds the stored counter at 2147483637, ten below Integer.MAX_VALUE. The first call
        // returns that value, and the next returns 1 instead of 2147483638, so ids restart before
        // they could overflow. The delay of 60000 keeps both from posting during the test.
        activity.getSharedPreferences("aldelia_misc_preferences", 0).edit()
                .putInt("aldelia_misc_local_notification_counter", 2147483637).commit();

        assertEquals(2147483637, misc.localNotify("A", "a", 60000));
        assertEquals(1, misc.localNotify("B", "b", 60000));
    }

    @Test
    public void activityEventsReachPluginsThroughAldeLia() {
        List<String> heard = new ArrayList<>();
        AldeLia.addListener(new PluginListener() {
            public void onResume() { heard.add("resume"); }
            public void onPause() { heard.add("pause"); }
            public void onStop() { heard.add("stop"); }
            public void onStart() { heard.add("start"); }
            public void onDestroy() { heard.add("destroy"); }
            // add returns true, so this listener consumes the back press and claims the result.
            // That is why the activity is not finishing at the end.
            public boolean onBackPressed() { return heard.add("back"); }
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                return heard.add("result " + requestCode);
            }
        });
        // setup runs create, start and resume, which give the first two entries.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

        controller.get().onBackPressed();
        Intent screen = new Intent("screen");
        controller.get().startActivityForResult(screen, 5);
        // The result for the intent started with request code 5 comes back through
        // onActivityResult to AldeLia.
        shadowOf(controller.get()).receiveResult(screen, 0, null);
        controller.pause().stop().destroy();

        assertEquals(List.of("start", "resume", "back", "result 5", "pause", "stop", "destroy"), heard);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void adColonyEventTypeIsTheOrdinal() {
        // These pin enum positions, so reordering PluginAdColonyEvent's constants breaks these
        // tests.
        assertEquals(0, new PluginAdColonyEvent(PluginAdColonyEvent.EventType.None, "n").getType());
        assertEquals(1, new PluginAdColonyEvent(PluginAdColonyEvent.EventType.Reward, "n").getType());
        assertEquals(15, new PluginAdColonyEvent(PluginAdColonyEvent.EventType.BannerClicked, "n").getType());
    }
}
