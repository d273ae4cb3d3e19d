// Stand-in for an internal of the Tappx ad SDK (the rich-media commands).
package com.tappx.a;

enum q4 {
    CLOSE,
    RESIZE,
    EXPAND,
    USE_CUSTOM_CLOSE,
    SET_ORIENTATION_PROPERTIES,
    CREATE_CALENDAR_EVENT,
    OPEN,
    STORE_PICTURE,
    PLAY_VIDEO,
    UNSPECIFIED,
}
