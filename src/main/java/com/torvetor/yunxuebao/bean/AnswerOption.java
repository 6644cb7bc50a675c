/*
 * Holds one answer option of a question, together with a local flag for whether the user picked
 * it, and can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order: option, content, rightFlag, then userSelected as one
 * byte.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 题目选项
 */
public class AnswerOption implements Parcelable {

    /**
     * 选项标号，如 "A"
     */
    private String option;
    /**
     * 选项内容（HTML）
     */
    private String content;
    /**
     * "1" 正确选项
     */
    private String rightFlag;
    /**
     * 本地：用户是否选了此项
     */
    private boolean userSelected;

    /**
     * Only the exact string "1" counts as right, so null, "0" or any other value gives false.
     * equals is called on the literal, so a null rightFlag does not throw.
     */
    public boolean isRight() {
        return "1".equals(rightFlag);
    }

    public String getOption() {
        return option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRightFlag() {
        return rightFlag;
    }

    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    /**
     * The no-argument constructor leaves every field null or false until it is set.
     */
    public AnswerOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.option);
        dest.writeString(this.content);
        dest.writeString(this.rightFlag);
        // The boolean is stored as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.userSelected ? (byte) 1 : (byte) 0);
    }

    protected AnswerOption(Parcel in) {
        this.option = in.readString();
        this.content = in.readString();
        this.rightFlag = in.readString();
        this.userSelected = in.readByte() != 0;
    }

    public static final Creator<AnswerOption> CREATOR = new Creator<AnswerOption>() {
        @Override
        public AnswerOption createFromParcel(Parcel source) {
            return new AnswerOption(source);
        }

        @Override
        public AnswerOption[] newArray(int size) {
            return new AnswerOption[size];
        }
    };
}
