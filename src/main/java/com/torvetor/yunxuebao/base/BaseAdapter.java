/*
 * Backs an Android list adapter with a List of items and answers count, item and id lookups from
 * it, leaving getView to subclasses. Every method that changes the list (setDataList, chear, the
 * addItem and removeItem overloads, setItem) calls notifyDataSetChanged afterwards, so an attached
 * list view redraws from the new contents.
 */
package com.torvetor.yunxuebao.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until items arrive; setDataList replaces this reference.
     */
    protected List<T> data = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected Context mContext;

    /**
     * Leaves mContext and mInflater null, so a subclass built this way must set them before it
     * inflates rows.
     */
    public BaseAdapter() {
    }

    public BaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return i;
    }

    public void setDataList(List<T> dataList) {
        // Keeps the caller's list itself, not a copy, so later addItem or removeItem calls change
        // that list too; it must not be null because getCount calls size on it.
        this.data = dataList;
        notifyDataSetChanged();
    }

    public void chear(){
        data.clear();
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        data.add(t);
        notifyDataSetChanged();
    }
    public void addItem(T t, int position) {
        data.add(position, t);
        notifyDataSetChanged();
    }

    public void addItem(List<T> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeItem(T t) {
        data.remove(t);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void setItem(T t, int position) {
        data.set(position, t);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public abstract View getView(int position, View view, ViewGroup viewGroup);
}
