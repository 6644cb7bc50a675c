/*
 * Parcelable pair of a name and an int resId; writeToParcel writes name then resId, and the parcel
 * constructor reads them back in that order.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的界面导航条目
 */

public class MineNavItem implements Parcelable{

    public String name;
    public int resId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // resId goes in with writeInt, so the constructor must read it with readInt right after
        // the name.
        dest.writeInt(this.resId);
    }

    public MineNavItem() {
    }

    protected MineNavItem(Parcel in) {
        this.name = in.readString();
        this.resId = in.readInt();
    }

    public static final Creator<MineNavItem> CREATOR = new Creator<MineNavItem>() {
        @Override
        public MineNavItem createFromParcel(Parcel source) {
            return new MineNavItem(source);
        }

        @Override
        public MineNavItem[] newArray(int size) {
            return new MineNavItem[size];
        }
    };
}
