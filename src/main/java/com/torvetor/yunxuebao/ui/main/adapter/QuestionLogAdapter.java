/*
 * Binds one chapter per row of a practice log: its name, an answered-over-total count and a
 * correct rate, plus a click that reports the row's position. The rate is worked out on each bind
 * from the chapter's answered, failed and total counts; nothing is kept between binds.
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

/**
 * 练习历史：one practised chapter per row, with its name, answered over total count, correct rate
 * and a row click.
 */
public class QuestionLogAdapter extends BaseRecyclerViewAdapter<Chapter> {

    public QuestionLogAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Chapter chapter = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(chapter.chapterName);
        // Shown as answered over total, e.g. "7/20".
        viewHolder.scheduleTv.setText(chapter.questionQuantity + "/" + chapter.questionCount);
        // Same rate as the chapter list: answered minus failed, over all questions, to one decimal.
        int rightCount = chapter.questionQuantity - chapter.failQuantity;
        // Example: 7 answered, 2 failed and 20 total give rightCount 5, then 500 / 20 rounded
        // half-up to one decimal, shown as "25.0%". A total of zero skips the division, which
        // would throw, and shows "0%" with no decimal.
        BigDecimal rightRate;
        if (chapter.questionCount > 0) {
            rightRate = new BigDecimal(rightCount * 100).divide(new BigDecimal(chapter.questionCount), 1, BigDecimal.ROUND_HALF_UP);
        } else {
            rightRate = new BigDecimal(0);
        }
        viewHolder.accuracyTv.setText(rightRate + "%");

        // The click passes the position captured when the row was bound. When no listener was
        // given, rows get no click handler.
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
        @BindView(R.id.tv_section_name)
        TextView nameTv;
        /**
         * Bound, but this adapter never sets it, so it keeps whatever the layout gives it.
         */
        @BindView(R.id.iv_section)
        ImageView sectionIv;
        @BindView(R.id.tv_schedule)
        TextView scheduleTv;
        @BindView(R.id.tv_accuracy)
        TextView accuracyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
