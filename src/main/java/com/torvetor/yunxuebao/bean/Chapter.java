/*
 * A chapter with the current user's practice counters and two flags, sent between components as a
 * Parcelable. The three counters and childrenFlag are ints while freeFlag is a string.
 * writeToParcel and the Parcel constructor must therefore match in both order and type: id,
 * chapterName, three ints, freeFlag, then childrenFlag.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 章节，带当前用户的做题进度
 */
public class Chapter implements Parcelable {

    public String id;
    public String chapterName;
    /**
     * 已做题数
     */
    public int questionQuantity;
    /**
     * 总题数
     */
    public int questionCount;
    /**
     * 做错题数
     */
    public int failQuantity;
    /**
     * "1" 免费或已购买
     */
    public String freeFlag;
    /**
     * 1 有子章节
     */
    public int childrenFlag;

    /**
     * Free or bought only when freeFlag is exactly "1"; a null flag gives false.
     */
    public boolean isFree() {
        return "1".equals(freeFlag);
    }

    /**
     * Unlike freeFlag, childrenFlag is an int, so only the value 1 means there are children. 0, 2
     * or any other value means none.
     */
    public boolean hasChildren() {
        return childrenFlag == 1;
    }

    public Chapter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.chapterName);
        dest.writeInt(this.questionQuantity);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.failQuantity);
        dest.writeString(this.freeFlag);
        dest.writeInt(this.childrenFlag);
    }

    protected Chapter(Parcel in) {
        this.id = in.readString();
        this.chapterName = in.readString();
        this.questionQuantity = in.readInt();
        this.questionCount = in.readInt();
        this.failQuantity = in.readInt();
        this.freeFlag = in.readString();
        this.childrenFlag = in.readInt();
    }

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
