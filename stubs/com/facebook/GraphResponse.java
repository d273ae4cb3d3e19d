// Stand-in for the Facebook SDK's Graph response: the node, or the error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject mJSONObject;
    /**
     * The error is a FacebookException here; the SDK's getError gives a FacebookRequestError.
     */
    private final FacebookException mError;

    GraphResponse(JSONObject jsonObject, FacebookException error) {
        mJSONObject = jsonObject;
        mError = error;
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    public FacebookException getError() {
        return mError;
    }
}
