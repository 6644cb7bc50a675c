package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;

/**
 * The third-level categories of the right list: the name and a row click.
 */
public class RightCategoryAdapter extends CategoryNameAdapter {

    public RightCategoryAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener, R.layout.item_category_right);
    }
}
