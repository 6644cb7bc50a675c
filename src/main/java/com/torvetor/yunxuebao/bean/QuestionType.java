/*
 * A question type code and its display name, both strings, made Parcelable with type written
 * before name.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 题型。type 为数字串：0 单选，1、2 多选，3 填空，4 简答，5 判断
 */
public class QuestionType implements Parcelable {

    /**
     * The code is kept as a string, so checks against it must compare strings, for example "3" and
     * not 3.
     */
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QuestionType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
    }

    /**
     * Reads type and then name, the order writeToParcel uses. Reading them the other way round
     * would show the code in place of the name.
     */
    protected QuestionType(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
    }

    public static final Creator<QuestionType> CREATOR = new Creator<QuestionType>() {
        @Override
        public QuestionType createFromParcel(Parcel source) {
            return new QuestionType(source);
        }

        @Override
        public QuestionType[] newArray(int size) {
            return new QuestionType[size];
        }
    };
}
