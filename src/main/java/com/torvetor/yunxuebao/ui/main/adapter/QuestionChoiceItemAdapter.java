/*
 * Shows a question's answer options in a list and tracks which ones the user picked, in
 * single-choice or multiple-choice mode. toggle updates both the option's own userSelected flag
 * and selectedOptions. setDataList seeds selectedOptions from options that are already flagged.
 * getCurrentAnswer joins the picked labels in selectedOptions order. After setParsed, getView
 * stops showing the user's selection and instead marks right options and wrong picks.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseAdapter;
import com.torvetor.yunxuebao.bean.AnswerOption;
import com.torvetor.yunxuebao.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：单选或者多选列表
 */

public class QuestionChoiceItemAdapter extends BaseAdapter<AnswerOption> {
    public static final int CHOICE_TYPE_SINGLE = 0;//单选
    public static final int CHOICE_TYPE_MULTIPLE = 1;//多选
    /**
     * Single choice by default; only the two-argument constructor changes it.
     */
    private int choiceType = CHOICE_TYPE_SINGLE;//选项类型
    private List<AnswerOption> selectedOptions = new ArrayList<>();//当前选择的选项
    /**
     * No method resets this, so once setParsed runs the adapter stays in result mode.
     */
    private boolean parsed = false;//是否解析过
    private int type = -1;

    public QuestionChoiceItemAdapter(Context mContext) {
        super(mContext);
    }

    public QuestionChoiceItemAdapter(Context mContext, int choiceType) {
        super(mContext);
        this.choiceType = choiceType;
    }

    public boolean isParsed() {
        return parsed;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_question_choice_item, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled row in the else branch reuse its bound
            // views instead of looking them up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AnswerOption option = getItem(position);
        // Every branch sets both the badge background and the text colour, so a recycled row never
        // keeps the previous option's look. In result mode a right option always gets the selected
        // look, whether or not the user picked it.
        if (parsed) {
            //正确答案
            if (option.isRight()) {
                viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_selected);
                viewHolder.contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            } else {
                //用户选择了
                if (option.isUserSelected()) {
                    //是否是正确的
                    if (!option.isRight()) {//错误的
                        viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_error);
                        viewHolder.contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorError));
                    }
                } else {
                    viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_normal);
                    viewHolder.contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));

                }
            }
        } else {
            if (option.isUserSelected()) {
                viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_selected);
                viewHolder.contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            } else {
                viewHolder.indexTv.setBackgroundResource(R.mipmap.ic_index_normal);
                viewHolder.contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            }
        }

        // The badge shows the option's label, and the content is built from the option's HTML by
        // HtmlUtils, which also receives the target TextView.
        viewHolder.indexTv.setText(getItem(position).getOption());
        viewHolder.contentTv.setText(HtmlUtils.fromHtml(mContext,getItem(position).getContent(), viewHolder.contentTv));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_option_index)
        TextView indexTv;
        @BindView(R.id.tv_option_content)
        TextView contentTv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Membership is decided by AnswerOption.equals. Example: in single mode with A picked, toggle
     * on B clears every flag and leaves selectedOptions as [B]. Tapping A again in single mode
     * changes nothing, because only multiple mode can deselect.
     */
    public void toggle(int position) {
        AnswerOption option = getItem(position);
        // 多选时，已选中的条目再次点击则取消选中
        if (selectedOptions.contains(option)) {
            if (choiceType == CHOICE_TYPE_MULTIPLE) {
                option.setUserSelected(false);
                selectedOptions.remove(option);
                notifyDataSetChanged();
            }
        } else {
            if (choiceType == CHOICE_TYPE_SINGLE) {//单选的话先把其他的都变成非选择的
                // This clears the flag on every option in the adapter's data, not only on those in
                // selectedOptions, so flags set elsewhere are dropped too.
                for (AnswerOption op : data) {
                    op.setUserSelected(false);
                }
                selectedOptions.clear();
            } else if (choiceType == CHOICE_TYPE_MULTIPLE) {

            }
            option.setUserSelected(true);
            selectedOptions.add(option);
            notifyDataSetChanged();
        }
    }

    /**
     * Options already marked selected (a restored answer) join the current selection.
     */
    @Override
    public void setDataList(List<AnswerOption> dataList) {
        // Clearing first keeps picks from a previous option list out of the new selection.
        selectedOptions.clear();
        for (AnswerOption option : dataList) {
            if (option.isUserSelected()) {
                selectedOptions.add(option);
            }
        }
        super.setDataList(dataList);
    }

    /**
     * 获取当前的答案
     */
    public String getCurrentAnswer() {
        // Example: in multiple mode, picking C and then A gives "C|A". With no picks the result is
        // "".
        StringBuffer sb = new StringBuffer("");
        if (selectedOptions != null && selectedOptions.size() > 0) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                sb.append(selectedOptions.get(i).getOption());
                if (i < selectedOptions.size() - 1) {
                    sb.append("|");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 是否已经选择过了
     */
    public boolean hasSelected() {
        return selectedOptions.size() > 0;
    }

    /**
     * 设置为解析状态，显示正确与错误的选项
     */
    public void setParsed() {
        // This also redraws the list, so the right and wrong marks appear at once.
        this.parsed = true;
        notifyDataSetChanged();
    }
}
