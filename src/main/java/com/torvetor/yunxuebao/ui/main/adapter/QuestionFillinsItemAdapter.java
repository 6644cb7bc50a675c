/*
 * Shows one editable row per blank of a fill-in question and keeps each FillAnswer in step with
 * what the user types. getView reuses row views through the holder tag. A single text watcher per
 * row view writes edits into the item at the holder's current position and passes them to the
 * ListTextWatcher. getUserAnswer then joins the stored answers into one string.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseAdapter;
import com.torvetor.yunxuebao.base.listener.ListTextWatcher;
import com.torvetor.yunxuebao.bean.FillAnswer;
import com.torvetor.yunxuebao.utils.StringUtils;

/**
 * 类描述：填空题的填空列表，每个空一行
 */
public class QuestionFillinsItemAdapter extends BaseAdapter<FillAnswer> {

    /**
     * May be null; edits are then stored in the items but not reported.
     */
    private ListTextWatcher listTextWatcher;

    public QuestionFillinsItemAdapter(Context mContext, ListTextWatcher listTextWatcher) {
        super(mContext);
        this.listTextWatcher = listTextWatcher;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_question_fillins_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // One watcher per row view. It reads the row's current position from the holder, so a
            // recycled row writes into the blank it now shows.
            viewHolder.answerEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    FillAnswer fillAnswer = getItem(viewHolder.position);
                    // Filling the row in getView sets the text it already holds, which is no
                    // change and is not reported.
                    if (!s.toString().equals(fillAnswer.getAnswer())) {
                        fillAnswer.setAnswer(s.toString());
                        if (listTextWatcher != null) {
                            // Passes the row's current position, so the listener knows which blank
                            // changed.
                            listTextWatcher.onTextChanged(s, viewHolder.position);
                        }
                    }
                }
            });
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Must be set before setText below. setText fires afterTextChanged, which reads this
        // position, so in the other order a recycled row would compare against, and overwrite, the
        // blank it showed before.
        viewHolder.position = position;
        viewHolder.indexTv.setText((position + 1) + ".");
        viewHolder.answerEt.setText(getItem(position).getAnswer());
        return convertView;
    }

    /**
     * 获取当前的答案：各空按顺序以“|”连接，e.g. "a|b". With every blank empty the result is "".
     */
    public String getUserAnswer() {
        // Example: blanks "a", "", "c" give "a||c", and "", "b" give "|b". A separator goes
        // between each pair, so empty blanks keep their slot. An empty list yields "".
        StringBuffer sb = new StringBuffer("");
        boolean answered = false;
        for (int i = 0; i < data.size(); i++) {
            String answer = data.get(i).getAnswer();
            if (StringUtils.isNotEmpty(answer)) {
                sb.append(answer);
                answered = true;
            }
            if (i < data.size() - 1) {
                sb.append("|");
            }
        }
        return answered ? sb.toString() : "";
    }

    public class ViewHolder {
        @BindView(R.id.tv_index)
        TextView indexTv;
        @BindView(R.id.et_answer)
        EditText answerEt;
        /**
         * The position of the blank this row view currently shows; getView updates it on every
         * call.
         */
        int position;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
