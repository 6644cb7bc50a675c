/*
 * Parcelable id and name pair; writeToParcel writes id then name, and the parcel constructor reads
 * them back in that same order so the values do not swap.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionBankOrder implements Parcelable{

    public String id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so reading them in the wrong order would not fail but would
        // quietly exchange id and name.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public QuestionBankOrder() {
    }

    protected QuestionBankOrder(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<QuestionBankOrder> CREATOR = new Creator<QuestionBankOrder>() {
        @Override
        public QuestionBankOrder createFromParcel(Parcel source) {
            return new QuestionBankOrder(source);
        }

        @Override
        public QuestionBankOrder[] newArray(int size) {
            return new QuestionBankOrder[size];
        }
    };
}
