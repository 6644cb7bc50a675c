/*
 * Stand-in for com.aliyun.vodplayer.data.playinfo.request.model.MediaListInfo (the Aliyun VOD
 * player SDK, which no registry serves): the play URLs of a play-info reply.
 */
package com.aliyun.vodplayer.data.playinfo.request.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaListInfo {
    private final List<String> playUrls = new ArrayList<>();

    /**
     * Reads PlayInfoList.PlayInfo[].PlayURL; throws when the reply lacks them.
     */
    public static MediaListInfo fromJson(JSONObject json) throws JSONException {
        MediaListInfo mediaListInfo = new MediaListInfo();
        JSONArray playInfos = json.getJSONObject("PlayInfoList").getJSONArray("PlayInfo");
        for (int i = 0; i < playInfos.length(); i++) {
            mediaListInfo.playUrls.add(playInfos.getJSONObject(i).getString("PlayURL"));
        }
        return mediaListInfo;
    }

    public List<String> getPlayUrls() {
        return playUrls;
    }
}
