package com.torvetor.yunxuebao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.torvetor.yunxuebao.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter that keeps its rows in `data`. Subclasses inflate and bind the rows and
 * wire row clicks to itemClickListener themselves; every mutator here notifies the view.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;

    protected List<T> data = new ArrayList<>();

    protected OnItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public BaseRecyclerViewAdapter(Context mContext, List<T> data) {
        this(mContext, data, null);
    }

    public BaseRecyclerViewAdapter(Context mContext, OnItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    public BaseRecyclerViewAdapter(Context mContext, List<T> data, OnItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T get(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the rows; null empties the list.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows; null adds nothing.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void update(int position, T item) {
        data.set(position, item);
        notifyItemChanged(position);
    }
}
