/*
 * Pairs a name with a list of QuestionDetail entries so they can travel in an Android Parcel, for
 * example as an Intent extra. writeToParcel writes the name and then the list, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is how Android rebuilds the
 * object.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionManager implements Parcelable {
    private String managerName;
    private List<QuestionDetail> questionDetailList;

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public List<QuestionDetail> getQuestionDetailList() {
        return questionDetailList;
    }

    public void setQuestionDetailList(List<QuestionDetail> questionDetailList) {
        this.questionDetailList = questionDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.managerName);
        // The list goes in as a typed list. A null list is written as a marker, so the reading
        // side gets null back rather than an empty list.
        dest.writeTypedList(this.questionDetailList);
    }

    public QuestionManager() {
    }

    protected QuestionManager(Parcel in) {
        this.managerName = in.readString();
        // Uses QuestionDetail.CREATOR to rebuild each element. The list must be read right after
        // the name, because that is the order writeToParcel wrote them in.
        this.questionDetailList = in.createTypedArrayList(QuestionDetail.CREATOR);
    }

    public static final Parcelable.Creator<QuestionManager> CREATOR = new Parcelable.Creator<QuestionManager>() {
        @Override
        public QuestionManager createFromParcel(Parcel source) {
            return new QuestionManager(source);
        }

        @Override
        public QuestionManager[] newArray(int size) {
            return new QuestionManager[size];
        }
    };
}
