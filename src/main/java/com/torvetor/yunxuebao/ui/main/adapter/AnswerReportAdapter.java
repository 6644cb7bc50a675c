package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.bean.CommonQuestion;

import java.util.List;

/**
 * 答题报告：the answer sheet's numbered cells, an answered one marked right or wrong by the same rule
 * as the report's counts. The cells take no clicks.
 */
public class AnswerReportAdapter extends AnswerSheetAdapter {

    public AnswerReportAdapter(Context mContext, List<CommonQuestion> data) {
        super(mContext, data);
    }

    @Override
    protected void styleAnswered(ViewHolder viewHolder, CommonQuestion question) {
        if (question.isRight()) {
            style(viewHolder, R.mipmap.ic_index_selected, R.color.colorWhite);
        } else {
            style(viewHolder, R.mipmap.ic_index_error, R.color.colorWhite);
        }
    }
}
