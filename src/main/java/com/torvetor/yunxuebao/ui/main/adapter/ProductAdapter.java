/*
 * Shows Product items as rows inflated from item_product, with a title, a question count and a
 * lock icon. onCreateViewHolder wraps each row in the nested ViewHolder, which ButterKnife binds.
 * onBindViewHolder writes the product at that position into it and forwards row clicks to the
 * OnItemClickListener from the constructor.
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
import com.torvetor.yunxuebao.bean.Product;

public class ProductAdapter extends BaseRecyclerViewAdapter<Product> {

    public ProductAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Product product = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(product.name);
        // The question count is inserted inside a fixed sentence; a product with 20 questions
        // shows 20 between its two parts.
        viewHolder.quantityTv.setText("本试卷共" + product.questionQuantity +"题");
        // Both branches set visibility, so a recycled row that showed a lock for a paid product
        // loses it when rebound to a free one.
        if (product.isFree()) {
            viewHolder.lockIv.setVisibility(View.GONE);
        } else {
            viewHolder.lockIv.setVisibility(View.VISIBLE);
        }

        // With no listener supplied, no click handler is set here; otherwise the click reports the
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

        @BindView(R.id.container)
        View container;
        @BindView(R.id.tv_title)
        TextView nameTv;
        @BindView(R.id.tv_begin)
        TextView beginTv;
        @BindView(R.id.tv_quantity)
        TextView quantityTv;
        @BindView(R.id.iv_lock)
        ImageView lockIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
