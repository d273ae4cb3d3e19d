/*
 * Robolectric tests of FacebookManager's login, graph fetches, pending game requests and request
 * dialogs, judged by the native calls NativeSide records. Screens opened for a result are answered
 * through answer(), which feeds the activity's onActivityResult and idles the main looper. Graph
 * replies come from GraphRequest.GRAPH, seeded in setUp, so each test starts logged out with the
 * same data.
 */
package com.lanrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.GameRequestDialog;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FacebookManagerTest {
    private ShadowActivity activity;

    @Before
    public void setUp() throws Exception {
        // These are all static and outlive a test. They are reset so that a previous test's login,
        // result listener or manager instance cannot leak into this one.
        NativeSide.CALLS.clear();
        Cocos2dxHelper.getOnActivityResultListeners().clear();
        // With sFacebookManager null, init below starts from no instance.
        ReflectionHelpers.setStaticField(FacebookManager.class, "sFacebookManager", null);
        AccessToken.setCurrentAccessToken(null);
        GraphRequest.GRAPH.clear();
        GraphRequest.GRAPH.put("me", new JSONObject(
                "{id:'42',name:'Ann Lee',first_name:'Ann',last_name:'Lee',gender:'female'}"));
        GraphRequest.GRAPH.put("me/friends", new JSONObject("{data:[{id:'7',name:'A B',first_name:'A',"
                + "last_name:'B',installed:true},{id:'8',name:'C D',first_name:'C',last_name:'D'}]}"));
        // r3 has no sender, which shows that a missing sender reaches native as an empty name and
        // id.
        GraphRequest.GRAPH.put("me/apprequests", new JSONObject("{data:[{id:'r1',message:'Help!',"
                + "from:{id:'7',name:'A B'}},{id:'r2',message:'Lives',from:{id:'8',name:'C D'}},"
                + "{id:'r3',message:'Bonus'}]}"));
        activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
        FacebookManager.init();
    }

    /** The user answers the screen the activity started last. */
    private Intent answer(int resultCode, Intent data) {
        // Fails if nothing was started for result. It returns the screen so tests can read the
        // extras the manager sent.
        Intent screen = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(screen, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void logIn() {
        FacebookManager.logIn(true);
        answer(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_USER_ID, "42"));
        // Drops the login's own nativeOnLogin, so callers see only the calls they cause.
        NativeSide.CALLS.clear();
    }

    private void fetch(Runnable call) {
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInThroughTheActivityResultThenLogOut() {
        FacebookManager.logIn(true);
        Intent screen = answer(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_USER_ID, "42"));

        // The permissions are read from the login screen's intent, in the order asked.
        assertEquals(List.of("email", "public_profile", "user_friends"),
                screen.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
        assertEquals(List.of("nativeOnLogin(true)"), NativeSide.CALLS);
        assertTrue(FacebookManager.isLoggedIn());
        assertEquals("42", FacebookManager.getMeUserId());

        FacebookManager.logOut();
        assertFalse(FacebookManager.isLoggedIn());
        // After logout the id is the empty string, not null.
        assertEquals("", FacebookManager.getMeUserId());
    }

    @Test
    public void cancelledLogInLeavesTheUserLoggedOut() {
        FacebookManager.logIn(false);
        answer(Activity.RESULT_CANCELED, null);

        assertEquals(List.of("nativeOnLogin(false)"), NativeSide.CALLS);
        assertFalse(FacebookManager.isLoggedIn());
    }

    @Test
    public void logInWhileLoggedInAnswersAtOnce() {
        logIn();
        // A second logIn while logged in reports true at once and opens no screen, hence the null
        // below.
        FacebookManager.logIn(true);

        assertEquals(List.of("nativeOnLogin(true)"), NativeSide.CALLS);
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void meDetailsHoldOnlyTheFieldsAsked() {
        logIn();
        fetch(() -> FacebookManager.fetchMeDetails("id,name"));

        assertEquals(List.of("nativeOnFetchMeDetails(true)"), NativeSide.CALLS);
        // Every known field is sent as key=value, joined by commas. Fields not requested come out
        // blank: gender is in the graph but empty here because only id,name were asked for.
        assertEquals("id=42,name=Ann Lee,first_name=,last_name=,gender=", FacebookManager.getMeDetails());
    }

    @Test
    public void fetchWithoutLogInFails() {
        // Not logged in, the fetch reports false.
        fetch(() -> FacebookManager.fetchMeDetails("id"));

        assertEquals(List.of("nativeOnFetchMeDetails(false)"), NativeSide.CALLS);
    }

    @Test
    public void friendsAreCountedAndReadBack() {
        logIn();
        fetch(() -> FacebookManager.fetchFriendsDetails("id,name,first_name,last_name,installed"));

        assertEquals(List.of("nativeOnFetchFriendsDetails(true)"), NativeSide.CALLS);
        assertEquals(2, FacebookManager.getFetchedFriendsCount());
        // Friend 8 has no installed field and reads false. Index 2 of two friends gives the empty
        // string instead of throwing.
        assertEquals("id=7,name=A B,first_name=A,last_name=B,gender=,installed=true",
                FacebookManager.getFetchedFriendDetails(0));
        assertEquals("id=8,name=C D,first_name=C,last_name=D,gender=,installed=false",
                FacebookManager.getFetchedFriendDetails(1));
        assertEquals("", FacebookManager.getFetchedFriendDetails(2));
    }

    @Test
    public void pendingRequestsAreListedAndDeleted() {
        logIn();
        fetch(FacebookManager::fetchPendingGameRequests);
        fetch(() -> FacebookManager.deletePendingGameRequest("r1"));
        fetch(() -> FacebookManager.deletePendingGameRequest("r9"));
        fetch(FacebookManager::fetchPendingGameRequests);

        // A fetch sends one call per request and then a summary. Deleting r9, which does not
        // exist, reports false, and after r1 is gone the second fetch lists only r2 and r3.
        assertEquals(List.of("nativeOnFetchPendingGameRequest(r1, Help!, A B, 7)",
                "nativeOnFetchPendingGameRequest(r2, Lives, C D, 8)",
                "nativeOnFetchPendingGameRequest(r3, Bonus, , )",
                "nativeOnFetchPendingGameRequests(true)",
                "nativeOnDeletePendingGameRequest(true, r1)",
                "nativeOnDeletePendingGameRequest(false, r9)",
                "nativeOnFetchPendingGameRequest(r2, Lives, C D, 8)",
                "nativeOnFetchPendingGameRequest(r3, Bonus, , )",
                "nativeOnFetchPendingGameRequests(true)"), NativeSide.CALLS);
    }

    @Test
    public void gameRequestSendsTheRecipients() {
        FacebookManager.gameRequest("Join me", "Title", "data-1", true);
        Intent screen = answer(Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                GameRequestDialog.EXTRA_RECIPIENTS, new ArrayList<>(List.of("a", "b"))));

        assertEquals("Join me", screen.getStringExtra("message"));
        // With the last argument true, the dialog carries the APP_USERS filter.
        assertEquals("APP_USERS", screen.getStringExtra("filters"));
        FacebookManager.gameRequest("Join me", "Title", "data-1", false);
        answer(Activity.RESULT_OK, new Intent());
        // Result 1 means sent. Recipients are joined by commas with no space, and an answer with
        // no recipients gives the empty string.
        assertEquals(List.of("nativeOnGameRequestResult(1, a,b)", "nativeOnGameRequestResult(1, )"), NativeSide.CALLS);
    }

    @Test
    public void cancelledAndFailedGameRequests() {
        FacebookManager.gameRequestActionSend("Lives", "Title", "obj", "7");
        answer(Activity.RESULT_CANCELED, null);
        FacebookManager.gameRequestActionAskFor("Lives", "Title", "obj", false);
        answer(Activity.RESULT_FIRST_USER, new Intent());

        // Cancel maps to 0, and RESULT_FIRST_USER maps to -1.
        assertEquals(List.of("nativeOnGameRequestResult(0, )", "nativeOnGameRequestResult(-1, )"), NativeSide.CALLS);
    }

    @Test
    public void appEventIsLogged() {
        FacebookManager.appEvent("level_up");

        assertEquals("logEvent: level_up", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
    }
}
