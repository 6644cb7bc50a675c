/*
 * Shows one RecyclerView row per Chapter with its name, its answered count out of the total, and
 * its accuracy percentage. Row taps go to the OnItemClickListener given at construction.
 * onCreateViewHolder inflates the row and binds its views. onBindViewHolder fills them from
 * get(position) after the base class has done its own binding.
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
import com.torvetor.yunxuebao.bean.Chapter;

import java.math.BigDecimal;

public class WrongChapterAdapter extends BaseRecyclerViewAdapter<Chapter> {
    public WrongChapterAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the RecyclerView's layout
        // params without adding the view to it, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Chapter chapter = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(chapter.chapterName);
        // Example: 12 answered out of 40 questions shows "12/40".
        viewHolder.scheduleTv.setText(chapter.questionQuantity + "/" + chapter.questionCount);
        int rightCount = chapter.questionQuantity - chapter.failQuantity;
        // The rate is taken over the chapter's total questions, not the answered ones, and rounded
        // half-up to one decimal. With 12 answered, 3 failed and 40 total this gives 900 / 40 =
        // 22.5, shown as "22.5%". With 2 right of 3 it gives 66.666…, shown as "66.7%". A chapter
        // with no questions shows "0%".
        BigDecimal rightRate = new BigDecimal(0);
        if (chapter.questionCount > 0) {
            rightRate = new BigDecimal(rightCount * 100).divide(new BigDecimal(chapter.questionCount), 1, BigDecimal.ROUND_HALF_UP);
        }
        viewHolder.accuracyTv.setText(rightRate + "%");
        if (itemClickListener != null) {
            // The handler captures this bind's position and is replaced each time the row is
            // rebound, so a recycled row reports its current position.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_section)
        ImageView sectionIv;
        @BindView(R.id.tv_section_name)
        TextView nameTv;
        @BindView(R.id.tv_schedule)
        TextView scheduleTv;
        @BindView(R.id.tv_accuracy)
        TextView accuracyTv;
        @BindView(R.id.container)
        View container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
