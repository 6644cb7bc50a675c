/*
 * Shows one true-or-false question, lets the user pick an answer and, when built with showParse,
 * offers a button that reveals the analysis and marks the right option. initView fills in the name
 * and stem, then sets up the parse view, then restores an earlier answer. A pick is written into
 * the shared CommonQuestion as "1" for true or "0" for false, so any holder of that same object
 * sees the answer without a callback.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.utils.HtmlUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

public class TrueOrFalseQuestionFragment extends BaseFragment {
    private static final String ARG_QUESTION = "question";

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_content)
    TextView contentTv;

    @BindView(R.id.iv_true)
    ImageView trueIv;

    @BindView(R.id.iv_false)
    ImageView falseIv;

    @BindView(R.id.tv_parse)
    TextView parseTv;

    @BindView(R.id.tv_right_answer)
    TextView rightAnswerTv;

    @BindView(R.id.ll_parse)
    LinearLayout parseLl;

    @BindView(R.id.btn_parse)
    Button parseBtn;

    /**
     * Stays null until newInstance sets it or initView reads it back from the arguments. The click
     * handlers all read it.
     */
    CommonQuestion question;

    /**
     * Only the two-argument newInstance sets this. Its default of false makes showParseView skip
     * the analysis and the parse button.
     */
    boolean showParse;

    /**
     * The question is held in a field, and in the arguments for a page the system re-creates, so
     * it must be supplied through newInstance before initView runs.
     */
    public static TrueOrFalseQuestionFragment newInstance(CommonQuestion question) {
        TrueOrFalseQuestionFragment fragment = new TrueOrFalseQuestionFragment();
        fragment.question = question;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;
    }



    public static TrueOrFalseQuestionFragment newInstance(CommonQuestion question, boolean showParse) {
        TrueOrFalseQuestionFragment fragment = new TrueOrFalseQuestionFragment();
        fragment.question = question;
        fragment.showParse = showParse;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CommonQuestion getQuestion() {
        return question;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_question_true_or_false;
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

        HtmlUtils.bindHtml(getContext(), question.getStem(), contentTv);

        showParseView();
    }



    /**
     * The two images act as a radio pair: each click checks one of them and unchecks the other.
     */
    @OnClick(R.id.ll_true_container)
    public void clickTrue() {
        trueIv.setImageResource(R.mipmap.ic_radio_checked);
        falseIv.setImageResource(R.mipmap.ic_radio_unchecked);
        question.setUserLocalAnswer("1");
    }

    @OnClick(R.id.ll_false_container)
    public void clickFalse() {
        falseIv.setImageResource(R.mipmap.ic_radio_checked);
        trueIv.setImageResource(R.mipmap.ic_radio_unchecked);
        question.setUserLocalAnswer("0");
    }

    private void showParseView() {
        if (showParse) {

            if (StringUtils.isNotEmpty(question.getAnalysis())) {
                HtmlUtils.bindHtml(getContext(), question.getAnalysis(), parseTv);
            }

            rightAnswerTv.setText(question.getTrueOrFalseRightAnswer() ? "对" : "错");

            parseBtn.setVisibility(View.VISIBLE);
        }

        setupDefAnswer();
    }

    /**
     * Hides the button and shows the analysis panel. The type string must parse as a decimal
     * integer or parseInt throws NumberFormatException. Types other than 5 get the panel but no
     * marking.
     */
    @OnClick(R.id.btn_parse)
    public void clickParse() {
        parseBtn.setVisibility(View.GONE);

        parseLl.setVisibility(View.VISIBLE);

        int type = Integer.parseInt(question.getQuestionType().getType());

        // Only question type 5 gets its answer marked here
        if (type == 5) {
            boolean rightAnswer = question.getTrueOrFalseRightAnswer();

            String userAnswer = question.getUserLocalAnswer();

            if (StringUtils.isNotEmpty(userAnswer)) {

                // Any non-empty answer other than "1" counts as a pick of false. For example, with
                // a right answer of true and a user answer of "0", trueIv is checked and falseIv
                // shows the error icon; with "1", falseIv is just unchecked.
                boolean userCheck = "1".equalsIgnoreCase(userAnswer);

                // The right option is checked; the other is marked an error when it was picked.
                (rightAnswer ? trueIv : falseIv).setImageResource(R.mipmap.ic_radio_checked);
                (rightAnswer ? falseIv : trueIv).setImageResource(
                        userCheck == rightAnswer ? R.mipmap.ic_radio_unchecked : R.mipmap.ic_radio_error);
            }
            else {
                // With no answer given, only the right option is checked.
                if (rightAnswer) {
                    trueIv.setImageResource(R.mipmap.ic_radio_checked);
                    falseIv.setImageResource(R.mipmap.ic_radio_unchecked);
                }
                else {
                    trueIv.setImageResource(R.mipmap.ic_radio_unchecked);
                    falseIv.setImageResource(R.mipmap.ic_radio_checked);
                }
            }
        }
    }

    /**
     * An existing local answer wins, and the stored user answer is copied in only when the local
     * one is empty, so a pick made earlier on the same question object survives. Only the matching
     * image is set to checked; the other keeps its current image.
     */
    private void setupDefAnswer() {
        if (StringUtils.isEmpty(question.getUserLocalAnswer())) {
            question.setUserLocalAnswer(question.getUserAnswer());
        }

        if (StringUtils.isNotEmpty(question.getUserLocalAnswer())) {
            if ("1".equalsIgnoreCase(question.getUserLocalAnswer())) {
                trueIv.setImageResource(R.mipmap.ic_radio_checked);
            }
            else {
                falseIv.setImageResource(R.mipmap.ic_radio_checked);
            }
        }
    }


}
