/*
 * Shows Course items as rows inflated from item_my_course, with an image, name, description and
 * buyer count, but without the price and buy button that CourseAdapter fills. onCreateViewHolder
 * wraps the row in the nested ViewHolder, which ButterKnife binds. onBindViewHolder copies the
 * course at that position into it and forwards row clicks to the OnItemClickListener passed to the
 * constructor.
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
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;

public class MyProductAdapter extends BaseRecyclerViewAdapter<Course> {

    public MyProductAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Reads the item straight from the inherited data list, where the other adapters here call
        // get.
        Course course = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.goodsNameTv.setText(course.getProductName());
        viewHolder.goodsIntroTv.setText(course.getDescription());
        viewHolder.buyCountTv.setText(course.getBuyNumber() + "已购买");
        // The head image path is appended to the image host prefix before it is passed to
        // ImageLoaderUtils.display.
        ImageLoaderUtils.display(mContext, viewHolder.goodsIv, "http://image.app-host.example" + course.getHeadImg());

        // The click handler is set only when a listener exists, and it reports the position of
        // this bind.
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
        @BindView(R.id.iv_goods)
        ImageView goodsIv;
        @BindView(R.id.tv_goods_name)
        TextView goodsNameTv;
        @BindView(R.id.tv_goods_intro)
        TextView goodsIntroTv;
        @BindView(R.id.tv_goods_explainer)
        TextView goodsExplainerTv;
        @BindView(R.id.tv_goods_price)
        TextView goodsPriceTv;
        @BindView(R.id.tv_buy_count)
        TextView buyCountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
