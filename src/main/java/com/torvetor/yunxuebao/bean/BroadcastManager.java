/*
 * Parcelable holding a manager name and a list of Broadcast items. writeToParcel writes the name
 * and then the list. The parcel constructor reads them back in that same order and rebuilds the
 * list through Broadcast.CREATOR.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BroadcastManager implements Parcelable {

    private String managerName;
    private List<Broadcast> broadcastVoList;

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public List<Broadcast> getBroadcastVoList() {
        return broadcastVoList;
    }

    public void setBroadcastVoList(List<Broadcast> broadcastVoList) {
        this.broadcastVoList = broadcastVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.managerName);
        // writeTypedList needs Broadcast to be Parcelable; a null list is written as a marker that
        // createTypedArrayList reads back as null rather than as an empty list.
        dest.writeTypedList(this.broadcastVoList);
    }

    public BroadcastManager() {
    }

    protected BroadcastManager(Parcel in) {
        this.managerName = in.readString();
        // Reads in the same order as writeToParcel; reordering either side would misread every
        // following value.
        this.broadcastVoList = in.createTypedArrayList(Broadcast.CREATOR);
    }

    public static final Creator<BroadcastManager> CREATOR = new Creator<BroadcastManager>() {
        @Override
        public BroadcastManager createFromParcel(Parcel source) {
            return new BroadcastManager(source);
        }

        @Override
        public BroadcastManager[] newArray(int size) {
            return new BroadcastManager[size];
        }
    };
}
