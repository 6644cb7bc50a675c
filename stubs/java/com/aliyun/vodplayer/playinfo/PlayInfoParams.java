/*
 * Stand-in for com.aliyun.vodplayer.playinfo.PlayInfoParams (the Aliyun VOD player SDK, which no
 * registry serves): the parameters of the VOD GetPlayInfo call that GetPlayInfoRequest signs.
 */
package com.aliyun.vodplayer.playinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayInfoParams {
    private final String mediaId;
    private final String authInfo;
    private final String token;
    private final String playDomain;
    private final String encryptRand;

    public PlayInfoParams(String mediaId, String authInfo, String token, String playDomain, String encryptRand) {
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.token = token;
        this.playDomain = playDomain;
        this.encryptRand = encryptRand;
    }

    /**
     * Action and VideoId, plus each optional value that is not empty.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetPlayInfo");
        params.put("VideoId", mediaId);
        if (!TextUtils.isEmpty(authInfo)) {
            params.put("AuthInfo", authInfo);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("SecurityToken", token);
        }
        if (!TextUtils.isEmpty(playDomain)) {
            params.put("PlayDomain", playDomain);
        }
        if (!TextUtils.isEmpty(encryptRand)) {
            params.put("Rand", encryptRand);
        }
        return params;
    }
}
