/*
 * Shows Course items as rows inflated from item_course, with an image, name, description, buyer
 * count, price and a buy button. onCreateViewHolder builds the nested ViewHolder, whose fields
 * ButterKnife binds, and onBindViewHolder writes the course at that position into them. Both the
 * row and its button forward clicks to the same OnItemClickListener.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;

import java.math.BigDecimal;

public class CourseAdapter extends BaseRecyclerViewAdapter<Course> {

    public CourseAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Course course = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.goodsNameTv.setText(course.getProductName());
        viewHolder.goodsIntroTv.setText(course.getDescription());
        // The buyer count comes first, followed by a fixed label.
        viewHolder.buyCountTv.setText(course.getBuyNumber() + "已购买");
        // setScale(2) with no rounding mode only pads or keeps digits: 12.5 becomes 12.50 and is
        // shown as "￥12.50". A price that needs rounding, such as 12.345, throws
        // ArithmeticException.
        BigDecimal price = course.getPrice().setScale(2);
        viewHolder.goodsPriceTv.setText("￥" + price.toString());
        // Free courses are studied, the others bought (the layout's label).
        if (course.isFree()) {
            viewHolder.buyBtn.setText("立即学习");
        } else {
            viewHolder.buyBtn.setText("立即购买");
        }
        // The head image path is appended to the image host prefix before loading.
        ImageLoaderUtils.display(mContext, viewHolder.goodsIv, "http://image.app-host.example" + course.getHeadImg());

        // Row and button report the same position but pass different views to onItemClick, so the
        // view argument is what tells a buy tap from a row tap.
        if (itemClickListener != null) {
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });
            viewHolder.buyBtn.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.btn_buy)
        Button buyBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
