/*
 * Shows one fill-in question: its type name, HTML stem, a list of blanks the user types into, and
 * an optional analysis block opened by a button. Every text change in any blank writes the
 * adapter's combined answer back into the question as its local answer, so the question object
 * carries what was typed. The question comes from a factory or, on re-creation, from the
 * arguments. showParse is set only by the two-argument factory.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.listener.ListTextWatcher;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.FillAnswer;
import com.torvetor.yunxuebao.ui.main.adapter.QuestionFillinsItemAdapter;
import com.torvetor.yunxuebao.utils.HtmlUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

import java.util.List;

public class FillinQuestionFragment extends BaseFragment {
    private static final String ARG_QUESTION = "question";

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.lv_question_option)
    ListView optionLv;
    @BindView(R.id.tv_parse)
    TextView parseTv;
    @BindView(R.id.tv_right_answer)
    TextView rightAnswerTv;
    @BindView(R.id.ll_parse)
    LinearLayout parseLl;
    @BindView(R.id.btn_parse)
    Button parseBtn;
    boolean showParse = false; // 是否显示答案解析
    CommonQuestion question;
    QuestionFillinsItemAdapter adapter;

    /**
     * Leaves showParse false, so showParseView does nothing for a fragment built here.
     */
    public static FillinQuestionFragment newInstance(CommonQuestion question) {
        FillinQuestionFragment fragment = new FillinQuestionFragment();
        fragment.question = question;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FillinQuestionFragment newInstance(CommonQuestion question, boolean showParse) {
        FillinQuestionFragment fragment = new FillinQuestionFragment();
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
        return R.layout.item_question_fillins;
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
        contentTv.setText(HtmlUtils.fromHtml(getContext(), question.getStem(), contentTv));

        // 设置填空列表
        adapter = new QuestionFillinsItemAdapter(getContext(), new ListTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int position) {
                // 记录用户当前答案
                question.setUserLocalAnswer(adapter.getUserAnswer());
            }
        });

        // Data is set before the adapter is attached to the list, so the first layout already has
        // every blank.
        List<FillAnswer> data = question.getFillAnswers();
        adapter.setDataList(data);
        optionLv.setAdapter(adapter);

        showParseView();
    }

    /**
     * Binds the analysis HTML and shows the button only when showParse is true. The right-answer
     * view is not filled here.
     */
    private void showParseView() {
        if (showParse) { // 是否显示答案解析
            // 答案解析
            if (StringUtils.isNotEmpty(question.getAnalysis())) {
                HtmlUtils.bindHtml(getContext(), question.getAnalysis(), parseTv);
            }

            parseBtn.setVisibility(View.VISIBLE);
        }
    }

    // 解析
    @OnClick(R.id.btn_parse)
    public void clickParse() {
        // Only swaps visibility and leaves the adapter and the typed answers as they are.
        parseBtn.setVisibility(View.GONE);
        parseLl.setVisibility(View.VISIBLE);
    }

}
