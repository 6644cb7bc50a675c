/*
 * Shows Column items as rows of a name and an icon, inflated from item_home_column.
 * onCreateViewHolder builds the nested ViewHolder, which ButterKnife binds to the row's views.
 * onBindViewHolder fills it from the column at that position and forwards row clicks to the
 * OnItemClickListener passed to the constructor.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;

public class ColumnAdapter extends BaseRecyclerViewAdapter<Column> {

    public ColumnAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ViewHolder viewHolder = (ViewHolder) holder;
        Column column = get(position);

        viewHolder.nameTv.setText(column.name);
        // Fixed columns pass a local resource id to ImageLoaderUtils.display. The others pass
        // their icon path appended to the image host prefix, so icon is expected to be a path
        // rather than a full address.
        if (column.fixed) {
            ImageLoaderUtils.display(mContext, viewHolder.iconIv, column.iconId);
        } else {
            ImageLoaderUtils.display(mContext, viewHolder.iconIv, "http://image.app-host.example" + column.icon);
        }
        // Without a listener, no click handler is set here; with one, the click reports the
        // position bound in this call.
        if (itemClickListener != null) {
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        View container;
        @BindView(R.id.tv_column_name)
        TextView nameTv;
        @BindView(R.id.iv_column_icon)
        ImageView iconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
