/*
 * Exposes Facebook login, Graph API queries, game requests, sharing and app-event logging to
 * native game code through static methods, and reports each outcome back through native callbacks.
 * One lazily created instance holds the callback manager, dialogs, logger, the fetched friends
 * list and the current user's profile fields. init registers the login, game-request and share
 * callbacks on the shared callback manager, and onActivityResult feeds activity results into that
 * manager, so init must run before logging in or showing dialogs. Graph requests run
 * asynchronously and store their data on the instance, which native code reads afterwards through
 * getMeDetails, getFetchedFriendsCount and getFetchedFriendDetails.
 */
package com.lanrivio.android;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookManager implements PreferenceManager.OnActivityResultListener {

    private static FacebookManager sFacebookManager = null;

    private CallbackManager mCallbackManager = null;
    private AppEventsLogger mLogger = null;
    private GameRequestDialog mGameRequestDialog = null;
    private ShareDialog mShareDialog = null;
    /**
     * Friends array from the last successful fetchFriendsDetails; null until then, which
     * getFriendsCount and getFriend treat as an empty list.
     */
    private JSONArray mFriends = null;
    /**
     * Profile fields filled by fetchMeDetails; null until it succeeds, then an empty string for
     * any field the response lacks.
     */
    public String mMeUserId;
    public String mMeName;
    public String mMeFirstName;
    public String mMeLastName;
    public String mMeGender;

    public static void appEvent(String eventName) {
        // Logs the named event through the logger created on first use against the Cocos2dx
        // activity.
        FacebookManager.getInstance().getAppEventLogger().logEvent(eventName);
    }

    public static void deletePendingGameRequest(final String requestId) {
        // Deletes one request by sending a Graph DELETE to its id path, e.g. id 123 becomes
        // "/123", with the current access token; the outcome and the same id go back to native
        // code.
        GraphRequest deleteRequest = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + requestId,
                null,
                HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        // An error response reports failure; any other response reports success.
                        if (response.getError() != null) {
                            FacebookManager.nativeOnDeletePendingGameRequest(false, requestId);
                        } else if (response != null) {
                            FacebookManager.nativeOnDeletePendingGameRequest(true, requestId);
                        }
                    }
                });
        deleteRequest.executeAsync();
    }

    /**
     * Requests the user's friends with the caller's field list; on success the stored friends
     * array is replaced before native code is told.
     */
    public static void fetchFriendsDetails(final String friendFields) {
        /* make the API call */
        GraphRequest request = GraphRequest.newMyFriendsRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONArrayCallback()
                {
                    @Override
                    public void onCompleted(JSONArray jsonArray, GraphResponse response) {
                        if (response.getError() != null) {
                            nativeOnFetchFriendsDetails(false);
                        } else if (response != null) {
                            JSONObject jsonObject = response.getJSONObject();
                            // Replaces any earlier list; optJSONArray yields null when "data" is
                            // absent, which leaves getFriendsCount at zero.
                            getInstance().setFriends(jsonObject.optJSONArray("data"));
                            nativeOnFetchFriendsDetails(true);
                        }
                    }
                }
        );
        // The fields value is added to the request's existing parameters and must be in place
        // before executeAsync sends it, e.g. friendFields "id,name,installed" is sent as
        // fields=id,name,installed.
        Bundle parameters = request.getParameters();
        parameters.putString("fields", friendFields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    public static void fetchMeDetails(final String meFields) {
        /* make the API call */
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback()
                {
                    @Override
                    public void onCompleted( JSONObject me, GraphResponse response)
                    {
                        if (response.getError() != null) {
                            nativeOnFetchMeDetails(false);
                        } else if (response != null) {
                            // Each value is read from the response's JSON object; a field missing
                            // from the response, such as one not listed in meFields, is stored as
                            // an empty string.
                            getInstance().mMeUserId = response.getJSONObject().optString("id");
                            getInstance().mMeName = response.getJSONObject().optString("name");
                            getInstance().mMeFirstName = response.getJSONObject().optString("first_name");
                            getInstance().mMeLastName = response.getJSONObject().optString("last_name");
                            getInstance().mMeGender = response.getJSONObject().optString("gender");
                            // The native callback fires only after all five fields are stored, so
                            // getMeDetails called from it sees the new values.
                            nativeOnFetchMeDetails(true);
                        }
                    }
                }
        );
        Bundle parameters = request.getParameters();
        parameters.putString("fields", meFields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    public static void fetchPendingGameRequests() {
        // Fetches pending requests from /me/apprequests; each one goes to
        // nativeOnFetchPendingGameRequest in array order, and a final
        // nativeOnFetchPendingGameRequests(true) marks the end of the list.
        GraphRequest gameRequest = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/apprequests",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        if (response.getError() != null) {
                            FacebookManager.nativeOnFetchPendingGameRequests(false);
                        } else if (response != null) {
                            JSONArray data = response.getJSONObject().optJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject d = data.optJSONObject(i);
                                JSONObject from = d.optJSONObject("from");
                                if (from == null) {
                                    from = new JSONObject();
                                }
                                // Sender name and id come from the nested "from" object of each
                                // request; one without it, such as an app-to-user request, sends
                                // both empty.
                                FacebookManager.nativeOnFetchPendingGameRequest(d.optString("id"), d.optString("message"), from.optString("name"), from.optString("id"));
                            }
                            FacebookManager.nativeOnFetchPendingGameRequests(true);
                        }
                    }
                });
        gameRequest.executeAsync();
    }

    /**
     * filterAppUsers limits the recipient picker to people who already use the app, and the data
     * string travels with the request; the dialog's outcome returns through the callback
     * registered in init.
     */
    public static void gameRequest(String message, String title, String data, boolean filterAppUsers) {
        GameRequestContent content;
        if (filterAppUsers) {
            content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setData(data)
                    .setFilters(GameRequestContent.Filters.APP_USERS)
                    .build();
        } else {
            content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setData(data)
                    .build();
        }
        FacebookManager.getInstance().getGameRequestDialog().show(content);
    }

    /**
     * Builds an ask-for request tied to objectId; apart from the action type it matches
     * gameRequestActionSend.
     */
    public static void gameRequestActionAskFor(String message, String title, String objectId, boolean filterAppUsers) {
        GameRequestContent content;
        if (filterAppUsers) {
            content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setObjectId(objectId)
                    .setActionType(GameRequestContent.ActionType.ASKFOR)
                    .setFilters(GameRequestContent.Filters.APP_USERS)
                    .build();
        } else {
            content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setObjectId(objectId)
                    .setActionType(GameRequestContent.ActionType.ASKFOR)
                    .build();
        }
        FacebookManager.getInstance().getGameRequestDialog().show(content);
    }

    public static void gameRequestActionSend(String message, String title, String objectId,
            boolean filterAppUsers) {
        GameRequestContent content;
        if (filterAppUsers) {
            content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setObjectId(objectId)
                    .setActionType(GameRequestContent.ActionType.SEND)
                    .setFilters(GameRequestContent.Filters.APP_USERS)
                    .build();
        } else {
            content = new GameRequestContent.Builder()
                    .setMessage(message)
                    .setTitle(title)
                    .setObjectId(objectId)
                    .setActionType(GameRequestContent.ActionType.SEND)
                    .build();
        }
        FacebookManager.getInstance().getGameRequestDialog().show(content);
    }

    /**
     * Overload that addresses the request to the single recipient toId instead of letting the user
     * pick, so it sets no filter.
     */
    public static void gameRequestActionSend(String message, String title, String objectId,
            String toId) {
        List<String> to = new ArrayList<>();
        to.add(toId);
        GameRequestContent content = new GameRequestContent.Builder()
                .setMessage(message)
                .setTitle(title)
                .setRecipients(to)
                .setObjectId(objectId)
                .setActionType(GameRequestContent.ActionType.SEND)
                .build();
        FacebookManager.getInstance().getGameRequestDialog().show(content);
    }

    /**
     * Created on first use against the Cocos2dx activity and reused afterwards.
     */
    private AppEventsLogger getAppEventLogger() {
        if (mLogger == null) {
            mLogger = AppEventsLogger.newLogger(Cocos2dxHelper.getActivity());
        }

        return mLogger;
    }

    /**
     * One callback manager is shared by the login manager and both dialogs, so onActivityResult
     * can route any of their results through it.
     */
    private CallbackManager getCallbackManager() {
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }

        return mCallbackManager;
    }

    /**
     * Formats one stored friend as comma-separated key=value pairs, e.g. "id=1,name=Ann
     * B,first_name=Ann,last_name=B,gender=,installed=false". An index outside the list, or no
     * list, gives an empty string; missing fields give empty values and a missing installed flag
     * gives false.
     */
    public static String getFetchedFriendDetails(int index) {
        JSONObject friend = FacebookManager.getInstance().getFriend(index);
        if (friend == null) {
            return "";
        }
        String friendDetails = "";
        friendDetails += ("id=" + friend.optString("id"));
        friendDetails += (",name=" + friend.optString("name"));
        friendDetails += (",first_name=" + friend.optString("first_name"));
        friendDetails += (",last_name=" + friend.optString("last_name"));
        friendDetails += (",gender=" + friend.optString("gender"));
        if (friend.optBoolean("installed")) {
            friendDetails += (",installed=true");
        } else {
            friendDetails += (",installed=false");
        }
        return friendDetails;
    }

    public static int getFetchedFriendsCount() {
        return FacebookManager.getInstance().getFriendsCount();
    }

    /**
     * Created on first use against the Cocos2dx activity; init registers its callback, so later
     * shows reuse that registration.
     */
    private GameRequestDialog getGameRequestDialog() {
        if (mGameRequestDialog == null) {
            mGameRequestDialog = new GameRequestDialog(Cocos2dxHelper.getActivity());
        }

        return mGameRequestDialog;
    }

    public static FacebookManager getInstance() {
        if (sFacebookManager == null) {
            sFacebookManager = new FacebookManager();
        }

        return sFacebookManager;
    }

    /**
     * Same key=value format as getFetchedFriendDetails but from the stored profile fields; before
     * fetchMeDetails succeeds each value prints as "null".
     */
    public static String getMeDetails() {
        String meDetails = "";
        meDetails += ("id=" + FacebookManager.getInstance().mMeUserId);
        meDetails += (",name=" + FacebookManager.getInstance().mMeName);
        meDetails += (",first_name=" + FacebookManager.getInstance().mMeFirstName);
        meDetails += (",last_name=" + FacebookManager.getInstance().mMeLastName);
        meDetails += (",gender=" + FacebookManager.getInstance().mMeGender);
        return meDetails;
    }

    /**
     * Reads the id from the current access token rather than from fetched profile data, so it
     * needs no fetchMeDetails; returns an empty string when there is no token or it has expired.
     */
    public static String getMeUserId() {
        if (isLoggedIn()) {
            return AccessToken.getCurrentAccessToken().getUserId();
        }

        return "";
    }

    private ShareDialog getShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(Cocos2dxHelper.getActivity());
        }

        return mShareDialog;
    }

    public static void init() {
        // Registers the instance for activity results so login and dialog results reach the shared
        // callback manager.
        Cocos2dxHelper.addOnActivityResultListener(FacebookManager.getInstance());

        LoginManager.getInstance().registerCallback(
                FacebookManager.getInstance().getCallbackManager(),
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Error and cancel both report false, so native code cannot tell them
                        // apart.
                        FacebookManager.nativeOnLogin(true);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        FacebookManager.nativeOnLogin(false);
                    }

                    @Override
                    public void onCancel() {
                        FacebookManager.nativeOnLogin(false);
                    }
                }
        );

        FacebookManager.getInstance().getGameRequestDialog().registerCallback(
                FacebookManager.getInstance().getCallbackManager(),
                new FacebookCallback<GameRequestDialog.Result>() {
                    @Override
                    public void onSuccess(GameRequestDialog.Result result) {
                        List<String> to = result.getRequestRecipients();

                        StringBuilder sb = new StringBuilder();
                        for (String recipient : to) {
                            sb.append(recipient);
                            sb.append(",");
                        }
                        String recipients = sb.toString();
                        // Drops the trailing separator, e.g. recipients "a" and "b" build "a,b,"
                        // and become "a,b"; no recipients send an empty string.
                        if (!recipients.isEmpty()) {
                            recipients = recipients.substring(0, recipients.length() - 1);
                        }

                        // Result codes: 1 for sent, 0 for cancelled, -1 for an error; only success
                        // carries recipient ids.
                        FacebookManager.nativeOnGameRequestResult(1, recipients);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        FacebookManager.nativeOnGameRequestResult(-1, "");
                    }

                    @Override
                    public void onCancel() {
                        FacebookManager.nativeOnGameRequestResult(0, "");
                    }
                }
        );

        FacebookManager.getInstance().getShareDialog().registerCallback(
                FacebookManager.getInstance().getCallbackManager(),
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        nativeOnShareResult(true, "Success");
                    }

                    @Override
                    public void onCancel() {
                        nativeOnShareResult(false, "Canceled");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // The error text is the exception's toString with "Error: " in front.
                        nativeOnShareResult(false, String.format("Error: %s", error.toString()));
                    }
                }
        );
    }

    /**
     * A token counts as valid only when one exists and has not expired.
     */
    private static boolean isAccessTokenValid() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    public static boolean isLoggedIn() {
        return isAccessTokenValid();
    }

    public static void logIn(boolean requestFriends) {
        // When already logged in, reports success at once without opening the login flow;
        // otherwise the result arrives later through the login callback registered in init.
        if (FacebookManager.isLoggedIn()) {
            FacebookManager.nativeOnLogin(true);
        } else {
            if (requestFriends) {
                // user_friends, the permission the friends request relies on, is asked for only
                // when the caller wants friends.
                LoginManager.getInstance().logInWithReadPermissions(
                        Cocos2dxHelper.getActivity(),
                        Arrays.asList("email", "public_profile", "user_friends")
                );
            } else {
                LoginManager.getInstance().logInWithReadPermissions(
                    Cocos2dxHelper.getActivity(),
                    Arrays.asList("email", "public_profile")
                );
            }
        }
    }

    public static void logOut() {
        // Ends the login session; the stored profile fields and friends list are left as they are.
        LoginManager.getInstance().logOut();
    }

    public JSONObject getFriend(int index) {
        // Checks the index against the stored array's length; optJSONObject yields null when the
        // entry is not an object or the index is negative.
        if (mFriends != null && mFriends.length() > index) {
            return mFriends.optJSONObject(index);
        }
        return null;
    }

    public int getFriendsCount() {
        if (mFriends != null) {
            return mFriends.length();
        }
        return 0;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the shared callback manager and reports it as handled.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    public void setFriends(JSONArray friends) {
        mFriends = friends;
    }

    private static native void nativeOnDeletePendingGameRequest(boolean success, String requestId);

    private static native void nativeOnFetchFriendsDetails(boolean success);

    private static native void nativeOnFetchMeDetails(boolean success);

    /**
     * Called once per pending request, before the closing nativeOnFetchPendingGameRequests.
     */
    private static native void nativeOnFetchPendingGameRequest(String requestId, String message,
            String senderName, String senderId);

    private static native void nativeOnFetchPendingGameRequests(boolean success);

    private static native void nativeOnGameRequestResult(int result, String values);

    private static native void nativeOnLogin(boolean success);

    private static native void nativeOnShareResult(boolean result, String values);
}
