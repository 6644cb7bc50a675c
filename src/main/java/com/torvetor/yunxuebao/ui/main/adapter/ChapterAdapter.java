/*
 * Shows Chapter items as rows with a name, an answered/total count, an accuracy percentage, a
 * read-only progress bar and a lock icon for chapters that are not free. onCreateViewHolder
 * inflates item_chapter and wraps it in the nested ViewHolder, whose views ButterKnife fills.
 * onBindViewHolder then writes the numbers of the chapter at that position into those views and
 * forwards row clicks, with the position, to the constructor's OnItemClickListener.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Chapter;

import java.math.BigDecimal;

public class ChapterAdapter extends BaseRecyclerViewAdapter<Chapter> {

    public ChapterAdapter(Context mContext, OnItemClickListener itemClickListener) {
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

        // Progress text is answered over total; 8 answered of 12 gives "8/12".
        viewHolder.scheduleTv.setText(chapter.questionQuantity + "/" + chapter.questionCount);
        int rightCount = chapter.questionQuantity - chapter.failQuantity;
        BigDecimal rightRate;
        // Accuracy is correct answers times 100 over the total question count, not the answered
        // count, kept to one decimal and rounded half up. For example, 8 answered with 3 failed
        // over 12 gives 500/12 = 41.666…, shown as "41.7%". A zero count skips the division, which
        // would throw ArithmeticException, and shows "0%".
        if (chapter.questionCount > 0) {
            rightRate = new BigDecimal(rightCount * 100).divide(new BigDecimal(chapter.questionCount), 1, BigDecimal.ROUND_HALF_UP);
        } else {
            rightRate = new BigDecimal(0);
        }
        viewHolder.accuracyTv.setText(rightRate + "%");

        if (itemClickListener != null) {
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });
        }

        // Visibility is set in both branches because rows are recycled: a row that showed the lock
        // must lose it when rebound to a free chapter.
        if (chapter.isFree()) {
            viewHolder.lockIv.setVisibility(View.GONE);
        } else {
            viewHolder.lockIv.setVisibility(View.VISIBLE);
        }
        // Consume all touches so the progress bar cannot be dragged by the user
        viewHolder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        // Max is the total and progress the answered count, so the bar fills in the same ratio as
        // the schedule text.
        viewHolder.seekBar.setMax(chapter.questionCount);
        viewHolder.seekBar.setProgress(chapter.questionQuantity);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        View container;
        @BindView(R.id.tv_section_name)
        TextView nameTv;
        @BindView(R.id.iv_section)
        ImageView sectionIv;
        @BindView(R.id.tv_schedule)
        TextView scheduleTv;
        @BindView(R.id.tv_accuracy)
        TextView accuracyTv;
        @BindView(R.id.iv_lock)
        ImageView lockIv;
        @BindView(R.id.sb_schedule)
        SeekBar seekBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
