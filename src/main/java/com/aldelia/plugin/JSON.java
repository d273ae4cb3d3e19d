package com.aldelia.plugin;

import org.json.JSONObject;

/**
 * The configuration object the native side hands to a plugin's configure.
 */
public class JSON extends JSONObject {
}
