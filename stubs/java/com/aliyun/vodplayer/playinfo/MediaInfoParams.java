/*
 * Stand-in for com.aliyun.vodplayer.playinfo.MediaInfoParams (the Aliyun VOD player SDK, which no
 * registry serves): the parameters of the media-processing PlayInfo call that
 * GetMediaInfoRequest signs. The caller adds no Version, so it is set here.
 */
package com.aliyun.vodplayer.playinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MediaInfoParams {
    private final String mediaId;
    private final String authInfo;
    private final String token;
    private final String playDomain;
    private final String encryptRand;
    private final String hlsUriToken;

    public MediaInfoParams(String mediaId, String authInfo, String token, String playDomain, String encryptRand, String hlsUriToken) {
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.token = token;
        this.playDomain = playDomain;
        this.encryptRand = encryptRand;
        this.hlsUriToken = hlsUriToken;
    }

    /**
     * Action, Version and MediaId, plus each optional value that is not empty.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "PlayInfo");
        params.put("Version", "2014-06-18");
        params.put("MediaId", mediaId);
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
        if (!TextUtils.isEmpty(hlsUriToken)) {
            params.put("HlsUriToken", hlsUriToken);
        }
        return params;
    }
}
