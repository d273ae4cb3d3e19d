// Stand-in for the Facebook SDK's access token (sign-in is not rebuilt): the current token, its
// user id and its expiry.
package com.facebook;

import java.util.Date;

public class AccessToken {
    /**
     * Held only in memory here; the Facebook SDK also caches the current token on disk.
     */
    private static AccessToken sCurrent = null;

    private final String mUserId;
    private final Date mExpires;

    public AccessToken(String userId, Date expires) {
        mUserId = userId;
        mExpires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean isExpired() {
        return new Date().after(mExpires);
    }
}
