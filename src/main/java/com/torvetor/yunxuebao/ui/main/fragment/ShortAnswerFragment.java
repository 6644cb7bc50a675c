/*
 * Shows one short-answer question: its type name, its HTML stem, an editable answer and an
 * optional analysis panel. Every edit is written straight into the question's local answer, so a
 * caller reading getQuestion sees the typed text without a save step. When the local answer is
 * empty, a previously submitted answer fills it first. With showParse set, the analysis is bound
 * and a button is shown; tapping the button swaps it for the analysis panel.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.utils.HtmlUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

public class ShortAnswerFragment extends BaseFragment {
    private static final String ARG_QUESTION = "question";

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.et_answer)
    TextView answerEt;
    @BindView(R.id.tv_right_answer)
    TextView rightAnswerTv;

    @BindView(R.id.btn_parse)
    Button parseBtn;
    @BindView(R.id.ll_parse)
    LinearLayout parseLl;
    @BindView(R.id.tv_parse)
    TextView parseTv;

    CommonQuestion question;
    /**
     * Only the two-argument factory sets this and it is not put into the arguments, so a page the
     * system re-creates falls back to false and hides the analysis button.
     */
    boolean showParse = false;

    /**
     * question must be set before initView runs; a page the system re-creates reads it back from
     * the arguments.
     */
    public static ShortAnswerFragment newInstance(CommonQuestion question) {
        ShortAnswerFragment fragment = new ShortAnswerFragment();
        fragment.question = question;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also enables the analysis button.
     */
    public static ShortAnswerFragment newInstance(CommonQuestion question,boolean showParse) {
        ShortAnswerFragment fragment = new ShortAnswerFragment();
        fragment.question = question;
        fragment.showParse = showParse;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the object the answer watcher writes into, so its local answer matches the current
     * field text.
     */
    public CommonQuestion getQuestion() {
        return question;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_question_short_answer;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // A page the system re-creates reads its question back from the arguments.
        if (question == null) {
            question = getArguments().getParcelable(ARG_QUESTION);
        }
        nameTv.setText(question.getQuestionType().getName());
        contentTv.setText(HtmlUtils.fromHtml(getContext(),question.getStem(),contentTv));
        // The watcher is attached before the stored answer is put into the field, so that setText
        // also runs afterTextChanged and writes the same value back.
        answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                question.setUserLocalAnswer(answerEt.getText().toString());
            }
        });

        // Example: local answer empty and submitted answer "abc" makes the local answer "abc", and
        // the field shows it; a non-empty local answer from earlier editing wins over the
        // submitted one.
        if(StringUtils.isEmpty(question.getUserLocalAnswer())){
            question.setUserLocalAnswer(question.getUserAnswer());
        }

        if(StringUtils.isNotEmpty(question.getUserLocalAnswer())){
            answerEt.setText(question.getUserLocalAnswer());
        }
        showParseView();
    }

    private void showParseView() {
        if(showParse){
            // Without analysis text the button still appears, and the panel then opens with
            // whatever parseTv already holds.
            if(StringUtils.isNotEmpty(question.getAnalysis())){
                HtmlUtils.bindHtml(getContext(),question.getAnalysis(),parseTv);
            }
            parseBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_parse)
    public void clickParse(){
        // The change is one-way: once opened, the panel stays visible and the button stays hidden.
        parseBtn.setVisibility(View.GONE);
        parseLl.setVisibility(View.VISIBLE);
    }
}
