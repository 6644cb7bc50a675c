/*
 * Holds a user's account and category fields and sends them across an Android Parcel.
 * writeToParcel writes eleven strings and two ints in a fixed order, and the protected Parcel
 * constructor reads them back in that exact order. getSelectedCategory builds a SelectedCategory
 * from the four category fields, but only when firstCategoryId is set.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvetor.yunxuebao.utils.StringUtils;

public class UserInfo implements Parcelable {

    public String id;
    public String token;
    public String name;
    public String headImg;
    public String mobile;
    public String type;
    public int goldAmount;
    public int practiceQuestionsCount;
    public String categoryName;
    public String firstCategoryId;
    public String secondCategoryId;
    public String categoryId;
    public String categoryType;

    /**
     * Returns categoryId, not secondCategoryId or firstCategoryId.
     */
    public String getLastCategoryId() {
        return categoryId;
    }

    /**
     * Returns null unless StringUtils.isNotEmpty accepts firstCategoryId. Otherwise it copies
     * firstCategoryId, secondCategoryId, categoryId and categoryName into a new object.
     * categoryType is not copied.
     */
    public SelectedCategory getSelectedCategory() {
        SelectedCategory result = null;
        if (StringUtils.isNotEmpty(firstCategoryId)) {
            result = new SelectedCategory();
            result.setFirstCategoryId(firstCategoryId);
            result.setSecondCategoryId(secondCategoryId);
            result.setCategoryId(categoryId);
            result.setCategoryName(categoryName);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is the Parcel format: six strings, the two ints goldAmount and
     * practiceQuestionsCount, then five category strings. Adding a field means changing both this
     * method and the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.token);
        dest.writeString(this.name);
        dest.writeString(this.headImg);
        dest.writeString(this.mobile);
        dest.writeString(this.type);
        dest.writeInt(this.goldAmount);
        dest.writeInt(this.practiceQuestionsCount);
        dest.writeString(this.categoryName);
        dest.writeString(this.firstCategoryId);
        dest.writeString(this.secondCategoryId);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryType);
    }

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        this.id = in.readString();
        this.token = in.readString();
        this.name = in.readString();
        this.headImg = in.readString();
        this.mobile = in.readString();
        this.type = in.readString();
        // The two ints sit between the sixth and seventh strings. Reading them elsewhere would
        // shift every later value.
        this.goldAmount = in.readInt();
        this.practiceQuestionsCount = in.readInt();
        this.categoryName = in.readString();
        this.firstCategoryId = in.readString();
        this.secondCategoryId = in.readString();
        this.categoryId = in.readString();
        this.categoryType = in.readString();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
