/*
 * An exam paper with its chapter, question count and two string flags. It is Parcelable, with six
 * values in a fixed order: id, name, chapterId, questionQuantity as an int, freeFlag, historyFlag.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试卷
 */
public class Product implements Parcelable {

    public String id;
    public String name;
    public String chapterId;
    public int questionQuantity;
    /**
     * "1" 免费或已购买
     */
    public String freeFlag;
    /**
     * "1" 已做过
     */
    public String historyFlag;

    /**
     * True only for exactly "1"; null or any other value means neither free nor bought.
     */
    public boolean isFree() {
        return "1".equals(freeFlag);
    }

    /**
     * Applies the same rule as isFree to historyFlag: only "1" means the paper was done before.
     */
    public boolean hasHistory() {
        return "1".equals(historyFlag);
    }

    public Product() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chapterId);
        dest.writeInt(this.questionQuantity);
        dest.writeString(this.freeFlag);
        dest.writeString(this.historyFlag);
    }

    /**
     * Reads in writeToParcel's order. questionQuantity is the only int, so its place between
     * chapterId and freeFlag must stay the same on both sides.
     */
    protected Product(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.chapterId = in.readString();
        this.questionQuantity = in.readInt();
        this.freeFlag = in.readString();
        this.historyFlag = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
