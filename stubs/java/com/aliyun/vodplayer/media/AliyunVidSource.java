/*
 * Stand-in for com.aliyun.vodplayer.media.AliyunVidSource (the Aliyun VOD player SDK, which no
 * registry serves): a video source with its id, title and cover.
 */
package com.aliyun.vodplayer.media;

public class AliyunVidSource {
    private String vid;
    private String title;
    private String coverUrl;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
