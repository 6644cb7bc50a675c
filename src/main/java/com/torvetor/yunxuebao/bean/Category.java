/*
 * A node in a category tree: categoryList holds child categories of the same type. A whole subtree
 * is written into a Parcel recursively and rebuilt on reading, with each node's checked flag
 * stored after its children.
 */
package com.torvetor.yunxuebao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 考试分类，三级：一级下挂二级（categoryList），二级下挂三级
 */
public class Category implements Parcelable {

    public String id;
    public String name;
    /**
     * 逗号分隔的类型，含 "2" 时有课程
     */
    public String type;
    public List<Category> categoryList;
    /**
     * 本地选中状态
     */
    public boolean checked;

    public Category() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        // writeTypedList calls each child's own writeToParcel, so the children's subtrees nest
        // inside this node's data. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.categoryList);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        // Uses this class's own CREATOR, so each child is rebuilt through this same constructor,
        // down to the leaves.
        this.categoryList = in.createTypedArrayList(Category.CREATOR);
        this.checked = in.readByte() != 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
