/*
 * Stand-in for com.aliyun.vodplayer.data.videoconfig.model.VideoConfig (the Aliyun VOD player
 * SDK, which no registry serves): a video's config reply. The app reads none of its fields, so
 * it keeps none.
 */
package com.aliyun.vodplayer.data.videoconfig.model;

import org.json.JSONObject;

public class VideoConfig {

    public static VideoConfig fromJson(JSONObject json) {
        return new VideoConfig();
    }
}
