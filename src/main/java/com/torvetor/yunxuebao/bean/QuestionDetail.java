/*
 * One entry in a course's question bank, tied to a category by first-level, second-level and own
 * category id, plus a name. It is Parcelable, with five strings written and read in the same
 * order, and has a getter and setter for every field.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程题库里的一项，对应一个考试分类
 */
public class QuestionDetail implements Parcelable {

    private String firstCategoryId;
    private String secondCategoryId;
    private String categoryId;
    private String categoryName;
    /**
     * "1" 免费或已购买
     */
    private String freeFlag;

    /**
     * Only "1" gives true; a null freeFlag is treated as not free.
     */
    public boolean isFree() {
        return "1".equals(freeFlag);
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    /**
     * Empty constructor; all five strings stay null until they are set.
     */
    public QuestionDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are strings, so only their order ties writer and reader together. A swap
        // would silently move ids into the wrong fields instead of failing.
        dest.writeString(this.firstCategoryId);
        dest.writeString(this.secondCategoryId);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.freeFlag);
    }

    /**
     * Mirrors writeToParcel field by field, from firstCategoryId through freeFlag.
     */
    protected QuestionDetail(Parcel in) {
        this.firstCategoryId = in.readString();
        this.secondCategoryId = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.freeFlag = in.readString();
    }

    public static final Creator<QuestionDetail> CREATOR = new Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel source) {
            return new QuestionDetail(source);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };
}
