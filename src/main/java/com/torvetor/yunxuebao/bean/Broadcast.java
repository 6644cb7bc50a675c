/*
 * Describes one playlist video by display name, video id and a flag string saying whether it may
 * be played. It is Parcelable, with name, videoId and enabledFlag written and read in that order.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 播单里的一个视频
 */
public class Broadcast implements Parcelable {

    private String name;
    /**
     * 视频点播的视频 id
     */
    private String videoId;
    /**
     * "1" 免费或已购买，可以播放
     */
    private String enabledFlag;

    /**
     * Playable only when enabledFlag is exactly "1". A null or any other flag gives false without
     * throwing.
     */
    public boolean isEnabled() {
        return "1".equals(enabledFlag);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoId() {
        return videoId;
    }

    public Broadcast() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.videoId);
        dest.writeString(this.enabledFlag);
    }

    /**
     * Mirrors writeToParcel; all three values are strings, so a mismatch in order would not fail
     * but would swap fields.
     */
    protected Broadcast(Parcel in) {
        this.name = in.readString();
        this.videoId = in.readString();
        this.enabledFlag = in.readString();
    }

    public static final Creator<Broadcast> CREATOR = new Creator<Broadcast>() {
        @Override
        public Broadcast createFromParcel(Parcel source) {
            return new Broadcast(source);
        }

        @Override
        public Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };
}
