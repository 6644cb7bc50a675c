/*
 * A home-page column entry, either from the server or a fixed local one. It is Parcelable, with
 * seven fields written and read in the same order, and the boolean fixed travels as one byte.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页栏目。服务器栏目的 freeFlag："0" 章节练习，"1" 试卷；
 * fixed / fixedIndex / iconId 只用于本地固定栏目（错题集、收藏夹、练习历史）
 */
public class Column implements Parcelable {

    public String id;
    public String name;
    public String icon;
    public String freeFlag;
    public boolean fixed;
    public int fixedIndex;
    public int iconId;

    /**
     * 章节练习栏目，直接进入章节
     */
    public boolean isFree() {
        // Unlike the "1" checks in the other beans, only the string "0" returns true here. null,
        // "1" or anything else returns false.
        return "0".equals(freeFlag);
    }

    public Column() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.freeFlag);
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fixedIndex);
        dest.writeInt(this.iconId);
    }

    protected Column(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.freeFlag = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written for fixed.
        this.fixed = in.readByte() != 0;
        this.fixedIndex = in.readInt();
        this.iconId = in.readInt();
    }

    public static final Creator<Column> CREATOR = new Creator<Column>() {
        @Override
        public Column createFromParcel(Parcel source) {
            return new Column(source);
        }

        @Override
        public Column[] newArray(int size) {
            return new Column[size];
        }
    };
}
