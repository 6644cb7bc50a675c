/*
 * Carries three string fields, id, name and testTime, across an Android Parcel. writeToParcel and
 * the Parcel constructor handle the fields in the same order, and CREATOR rebuilds instances from
 * a Parcel.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestTime implements Parcelable {
    public String id;
    public String name;
    public String testTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.testTime);
    }

    public TestTime() {

    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel (id, name, testTime).
     * Swapping two reads would silently put values in the wrong fields, because all three are
     * strings.
     */
    protected TestTime(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.testTime = in.readString();
    }

    public static final Parcelable.Creator<TestTime> CREATOR = new Parcelable.Creator<TestTime>() {
        @Override
        public TestTime createFromParcel(Parcel source) {
            return new TestTime(source);
        }

        @Override
        public TestTime[] newArray(int size) {
            return new TestTime[size];
        }
    };
}
