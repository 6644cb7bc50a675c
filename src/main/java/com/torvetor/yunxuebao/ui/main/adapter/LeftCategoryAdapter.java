/*
 * Keeps at most one left-list category checked, chosen by object, and draws it with a white
 * background and primary-coloured text. The base class binds the name and the click.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;

/**
 * The second-level categories of the left list: the name, with the checked item highlighted.
 */
public class LeftCategoryAdapter extends CategoryNameAdapter {

    public LeftCategoryAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener, R.layout.item_category_left);
    }

    /**
     * 单选：只勾选传入的类别
     */
    public void resetSelected(Category selected) {
        // Matching is by identity, not equals. A different object with the same fields, or null,
        // leaves every category unchecked.
        for (Category category : data) {
            category.checked = category == selected;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void mark(ViewHolder viewHolder, Category category) {
        // Both branches set the background and the text colour, because a recycled row keeps the
        // colours of the category it last showed.
        if (category.checked) {
            viewHolder.nameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            viewHolder.nameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorMinorBackground));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }
    }
}
