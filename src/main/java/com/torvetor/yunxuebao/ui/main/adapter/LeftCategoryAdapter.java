package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;

/**
 * Binds the second-level categories of the left list: the name, with the checked item highlighted,
 * and a row click.
 */
public class LeftCategoryAdapter extends BaseRecyclerViewAdapter<Category> {

    public LeftCategoryAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    /**
     * 单选：只勾选传入的类别
     */
    public void resetSelected(Category selected) {
        for (Category category : data) {
            category.checked = category == selected;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Category category = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(category.name);
        if (category.checked) {
            viewHolder.nameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            viewHolder.nameTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorMinorBackground));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }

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

        @BindView(R.id.container)
        View container;
        @BindView(R.id.tv_name)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
