// Stand-in for the Tappx ad SDK's load errors.
package com.tappx.sdk.android;

public enum TappxAdError {
    DEVELOPER_ERROR,
}
