/*
 * Keeps at most one category checked, chosen by index, and styles each grid cell from that flag.
 * The base class binds the name and the click.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;

/**
 * One top-level category per grid cell: its name, drawn highlighted when it is checked.
 */
public class CategoryAdapter extends CategoryNameAdapter {

    public CategoryAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener, R.layout.item_category);
    }

    /**
     * 单选：只勾选该位置的类别
     */
    public void setChecked(int position) {
        // Any position outside the list, such as -1, leaves every category unchecked. With four
        // items, setChecked(2) checks only index 2.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).checked = i == position;
        }
        // Rebinds every cell, so the cell that lost its check is redrawn too and not only the
        // newly checked one.
        notifyDataSetChanged();
    }

    @Override
    protected void mark(ViewHolder viewHolder, Category category) {
        if (category.checked) {
            viewHolder.nameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            viewHolder.nameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorMinorBackground));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }
    }
}
