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

import java.util.List;

/**
 * 答题卡：one numbered cell per question, answered and unanswered in different styles. The cells
 * take no clicks.
 */
public class AnswerSheetAdapter extends BaseRecyclerViewAdapter<CommonQuestion> {

    public AnswerSheetAdapter(Context mContext) {
        super(mContext);
    }

    protected AnswerSheetAdapter(Context mContext, List<CommonQuestion> data) {
        super(mContext, data);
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
        // A cell always gets a background and a text colour, because a recycled cell keeps the
        // style of the question it last showed.
        if (StringUtils.isEmpty(question.getUserLocalAnswer())) {
            style(viewHolder, R.mipmap.ic_index_normal, R.color.colorText);
        } else {
            styleAnswered(viewHolder, question);
        }
    }

    /**
     * An answered question's cell: here marked answered; the report marks it right or wrong.
     */
    protected void styleAnswered(ViewHolder viewHolder, CommonQuestion question) {
        style(viewHolder, R.mipmap.ic_index_selected, R.color.colorWhite);
    }

    protected void style(ViewHolder viewHolder, int backgroundResId, int textColorResId) {
        viewHolder.indexTv.setBackgroundResource(backgroundResId);
        viewHolder.indexTv.setTextColor(ContextCompat.getColor(mContext, textColorResId));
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
