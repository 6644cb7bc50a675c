/*
 * Read-only view of a vid source's id, title and cover URL, with the type fixed to "Normal". The
 * private constructor leaves fromVidSource as the only way to create one.
 */
package com.aliyun.vodplayer.vidinfo;

import com.aliyun.vodplayer.media.AliyunVidSource;

public class VideoInfo {

    private String empty = "";
    private String vid = "";
    private String type = "";
    private String title = "";
    private String coverUrl = "";

    private VideoInfo() {
    }

    /**
     * Returns null for a null source instead of throwing, so callers must check the result before
     * using the getters.
     */
    public static VideoInfo fromVidSource(AliyunVidSource vidSource) {
        if (vidSource == null) {
            return null;
        }

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.empty = "";
        videoInfo.vid = vidSource.getVid();
        videoInfo.title = vidSource.getTitle();
        videoInfo.type = "Normal";
        videoInfo.coverUrl = vidSource.getCoverUrl();
        return videoInfo;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
