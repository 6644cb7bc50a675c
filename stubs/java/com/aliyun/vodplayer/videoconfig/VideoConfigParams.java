/*
 * Stand-in for com.aliyun.vodplayer.videoconfig.VideoConfigParams (the Aliyun VOD player SDK,
 * which no registry serves): the parameters of the VOD video-config call that
 * GetVideoConfigRequest signs.
 */
package com.aliyun.vodplayer.videoconfig;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoConfigParams {
    private final String authInfo;
    private final String securityToken;
    private final String videoId;

    public VideoConfigParams(String authInfo, String securityToken, String videoId) {
        this.authInfo = authInfo;
        this.securityToken = securityToken;
        this.videoId = videoId;
    }

    /**
     * Action and VideoId, plus each optional value that is not empty.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetVideoConfig");
        params.put("VideoId", videoId);
        if (!TextUtils.isEmpty(authInfo)) {
            params.put("AuthInfo", authInfo);
        }
        if (!TextUtils.isEmpty(securityToken)) {
            params.put("SecurityToken", securityToken);
        }
        return params;
    }
}
