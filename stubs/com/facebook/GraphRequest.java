// Stand-in for the Facebook SDK's Graph requests (the Graph service is not rebuilt): requests are
// answered on the main looper from an in-memory graph that the host side fills, keyed by path
// ("me", "me/friends", "me/apprequests"). GET returns the node with only the "fields" asked for
// (in each element of "data" for lists); DELETE "/{id}" removes that request from
// "me/apprequests". No valid token, an unknown path or an unknown id answers an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests here never reach Facebook: executeAsync answers from GRAPH on the main looper, whereas
 * the SDK sends an HTTP request to the Graph API.
 */
public class GraphRequest {
    /** The graph, filled by the host side. */
    public static final Map<String, JSONObject> GRAPH = new HashMap<>();

    private final AccessToken mAccessToken;
    private final String mGraphPath;
    private final HttpMethod mHttpMethod;
    private final Callback mCallback;
    private Bundle mParameters;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        mAccessToken = accessToken;
        mGraphPath = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        mParameters = parameters != null ? parameters : new Bundle();
        mHttpMethod = httpMethod;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, HttpMethod.GET,
                response -> callback.onCompleted(
                        response.getJSONObject() != null ? response.getJSONObject().optJSONArray("data") : null,
                        response));
    }

    public Bundle getParameters() {
        return mParameters;
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response;
            try {
                response = new GraphResponse(execute(), null);
            } catch (FacebookException | JSONException e) {
                response = new GraphResponse(null, new FacebookException(e.getMessage()));
            }
            mCallback.onCompleted(response);
        });
    }

    private JSONObject execute() throws JSONException {
        if (mAccessToken == null || mAccessToken.isExpired()) {
            throw new FacebookException("No valid access token");
        }
        if (mHttpMethod == HttpMethod.DELETE) {
            // DELETE only looks in me/apprequests here, so any other object id answers Unknown
            // object; the Graph API deletes other objects too.
            JSONArray requests = GRAPH.containsKey("me/apprequests")
                    ? GRAPH.get("me/apprequests").optJSONArray("data") : null;
            for (int i = 0; requests != null && i < requests.length(); i++) {
                if (mGraphPath.equals(requests.getJSONObject(i).optString("id"))) {
                    requests.remove(i);
                    return new JSONObject().put("success", true);
                }
            }
            throw new FacebookException("Unknown object " + mGraphPath);
        }
        JSONObject node = GRAPH.get(mGraphPath);
        if (node == null) {
            throw new FacebookException("Unknown path " + mGraphPath);
        }
        String fields = mParameters.getString("fields");
        if (fields == null) {
            return new JSONObject(node.toString());
        }
        JSONArray data = node.optJSONArray("data");
        if (data == null) {
            return select(node, fields);
        }
        JSONArray selected = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            selected.put(select(data.getJSONObject(i), fields));
        }
        return new JSONObject().put("data", selected);
    }

    private static JSONObject select(JSONObject node, String fields) throws JSONException {
        JSONObject selected = new JSONObject();
        for (String field : fields.split(",")) {
            String name = field.trim();
            if (node.has(name)) {
                selected.put(name, node.get(name));
            }
        }
        return selected;
    }
}
