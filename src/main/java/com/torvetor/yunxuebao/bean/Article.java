/*
 * Carries one article's id, title, optional banner path and HTML body, and is Parcelable so it can
 * travel between Android components. writeToParcel and the Parcel constructor handle the four
 * strings in the same order.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvetor.yunxuebao.utils.StringUtils;

/**
 * 攻略文章
 */
public class Article implements Parcelable {

    public String id;
    public String title;
    /**
     * 题图路径，以 / 开头；没有题图时为空
     */
    public String bannerPath;
    /**
     * 正文（HTML）
     */
    public String content;

    /**
     * 有题图时显示
     */
    public boolean isBannerShow() {
        // The banner shows only when StringUtils.isNotEmpty accepts bannerPath, so a missing path
        // hides it.
        return StringUtils.isNotEmpty(bannerPath);
    }

    public Article() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.bannerPath);
        dest.writeString(this.content);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Changing one side without the other
     * shifts every later string into the wrong field.
     */
    protected Article(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.bannerPath = in.readString();
        this.content = in.readString();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
