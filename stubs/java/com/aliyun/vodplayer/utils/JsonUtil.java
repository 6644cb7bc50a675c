/*
 * Stand-in for com.aliyun.vodplayer.utils.JsonUtil (the Aliyun VOD player SDK, which no registry
 * serves): reads values out of a service reply.
 */
package com.aliyun.vodplayer.utils;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * The value of the key as a string, or "" when the key is absent.
     */
    public static String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }
}
