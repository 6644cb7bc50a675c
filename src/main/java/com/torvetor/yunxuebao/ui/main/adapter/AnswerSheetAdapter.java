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
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.utils.StringUtils;

/**
 * 答题卡：one numbered cell per question, answered and unanswered in different styles. The cells
 * take no clicks.
 */
public class AnswerSheetAdapter extends BaseRecyclerViewAdapter<CommonQuestion> {

    public AnswerSheetAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CommonQuestion question = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Numbered from 1.
        viewHolder.indexTv.setText(String.valueOf(position + 1));
        // A question counts as answered when it has a local answer. Both branches set background
        // and text colour, because a recycled cell keeps the style of the question it last showed.
        if (StringUtils.isNotEmpty(question.getUserLocalAnswer())) {
            viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_selected);
            viewHolder.indexTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_normal);
            viewHolder.indexTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_index)
        TextView indexTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
