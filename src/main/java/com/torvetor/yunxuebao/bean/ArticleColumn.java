/*
 * Parcelable pair of id and dicName strings, so an instance can be put into an Intent or Bundle;
 * the parcel constructor reads the fields back in the order writeToParcel wrote them.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleColumn implements Parcelable {

    public String id;

    public String dicName;

    public ArticleColumn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor; swapping the two writes would put id into
        // dicName.
        dest.writeString(this.id);
        dest.writeString(this.dicName);
    }

    protected ArticleColumn(Parcel in) {
        this.id = in.readString();
        this.dicName = in.readString();
    }

    public static final Creator<ArticleColumn> CREATOR = new Creator<ArticleColumn>() {
        @Override
        public ArticleColumn createFromParcel(Parcel source) {
            return new ArticleColumn(source);
        }

        @Override
        public ArticleColumn[] newArray(int size) {
            return new ArticleColumn[size];
        }
    };
}
