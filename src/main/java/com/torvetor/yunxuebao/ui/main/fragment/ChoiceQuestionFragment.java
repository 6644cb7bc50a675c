/*
 * Shows one choice question: its type name and HTML stem, a list of options the user toggles, and
 * an answer-analysis block opened by a button or shown at once. A factory stores the question and
 * the parse settings. initView then restores the question if it is missing, picks single or
 * multiple selection from the question type, marks options already answered, and sets up the
 * analysis views. Each tap on an option writes the adapter's current answer back into the question
 * as its local answer, so the question object itself carries the user's choice. Once the adapter
 * is marked parsed, option taps are ignored.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.bean.AnswerOption;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Parse;
import com.torvetor.yunxuebao.ui.main.adapter.QuestionChoiceItemAdapter;
import com.torvetor.yunxuebao.utils.HtmlUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 选择题：显示题干、选项列表及答案解析。
 */

public class ChoiceQuestionFragment extends BaseFragment {
    /**
     * Bundle key under which both factories store the question and initView reads it back.
     */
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
    /**
     * Set only by the factories. When it is false, showParseView leaves the analysis button and
     * texts as they are.
     */
    boolean showParse = false; // 是否显示答案解析
    CommonQuestion question;
    QuestionChoiceItemAdapter adapter;
    /**
     * Set only by the factory that takes a Parse. When it is null, the analysis is never shown at
     * once.
     */
    private Parse parse;

    /**
     * Keeps the question and flag in fields, and the question in the arguments too for a page the
     * system re-creates, so the fragment must be built through one of these factories.
     */
    public static ChoiceQuestionFragment newInstance(CommonQuestion question, boolean showParse) {
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        fragment.question = question;
        fragment.showParse = showParse;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Takes showParse from parse.isEnabled() and keeps parse for the show-at-once check in
     * initView, so parse must not be null here.
     */
    public static ChoiceQuestionFragment newInstance(CommonQuestion question, Parse parse) {
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        fragment.question = question;
        fragment.showParse = parse.isEnabled();
        fragment.parse = parse;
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
        return R.layout.item_question_single_choice;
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
        // Only question types 1 and 2 get CHOICE_TYPE_MULTIPLE; any other type stays single.
        int choiceType = QuestionChoiceItemAdapter.CHOICE_TYPE_SINGLE;
        // The type string must parse as an integer, or a NumberFormatException is thrown before
        // any view is filled.
        int questionType = Integer.parseInt(question.getQuestionType().getType());
        if (questionType == 1 || questionType == 2) { // 题型 1、2 使用选择类型 1
            choiceType = QuestionChoiceItemAdapter.CHOICE_TYPE_MULTIPLE;
        }

        nameTv.setText(question.getQuestionType().getName());
        contentTv.setText(HtmlUtils.fromHtml(getContext(), question.getStem(), contentTv));

        adapter = new QuestionChoiceItemAdapter(getContext(), choiceType);
        optionLv.setAdapter(adapter);
        optionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After the analysis is shown the choices are frozen, so a tap neither toggles an
                // option nor changes the stored answer.
                if (adapter.isParsed()) {
                    return;
                }
                // The option is toggled before the answer is read, so the saved value already
                // includes this tap.
                adapter.toggle(position);
                if (!adapter.hasSelected()) {
                }
                // 记录用户当前答案
                question.setUserLocalAnswer(adapter.getCurrentAnswer());
            }
        });

        // 获取选择题项（添加用户答案标识）
        List<AnswerOption> options = question.getAnswerList();
        if (options != null && options.size() > 0) {
            // A local answer from this session takes priority over the stored user answer. Both
            // use "|" between option labels: "A|C" splits into A and C, and only options whose
            // label equals one of them exactly are marked.
            String userAnswer = question.getUserLocalAnswer();
            if (StringUtils.isNotEmpty(userAnswer)) { // 判断本地用户答案
                List<String> answers = Arrays.asList(userAnswer.split("\\|"));
                for (AnswerOption option : options) { // 设置用户答案标识
                    if (answers.contains(option.getOption())) {
                        option.setUserSelected(true);
                    }
                }
            } else if (StringUtils.isNotEmpty(question.getUserAnswer())) { // 否则使用已有的用户答案
                // Copies the stored answer into the local one, so later reads of the local answer
                // see it even if the user never taps.
                question.setUserLocalAnswer(question.getUserAnswer());
                List<String> answers = Arrays.asList(question.getUserAnswer().split("\\|"));
                for (AnswerOption option : options) { // 设置用户答案标识
                    if (answers.contains(option.getOption())) {
                        option.setUserSelected(true);
                    }
                }
            }

            // With a null or empty option list the adapter gets no data and the list stays blank.
            adapter.setDataList(options);
        }

        // 显示答案解析部分
        showParseView();
        // Runs after showParseView, so hiding the button here overrides the VISIBLE set there. The
        // analysis then opens with the options already locked.
        if (parse != null && parse.isAtOnce()) {
            parseBtn.setVisibility(View.GONE);
            parseLl.setVisibility(View.VISIBLE);
            adapter.setParsed();
        }
    }

    /**
     * Fills the analysis and right-answer texts and shows the button only when showParse is true.
     * parseLl is made visible only by clickParse or the at-once case.
     */
    private void showParseView() {
        if (showParse) { // 是否显示答案解析
            // 答案解析
            if (StringUtils.isNotEmpty(question.getAnalysis())) {
                parseTv.setText(HtmlUtils.fromHtml(getContext(), question.getAnalysis(), parseTv));
            }
            // 正确答案
            rightAnswerTv.setText(question.getChoiceRightAnswers());

            parseBtn.setVisibility(View.VISIBLE);
        }
    }

    // 解析
    @OnClick(R.id.btn_parse)
    public void clickParse() {
        parseBtn.setVisibility(View.GONE);
        parseLl.setVisibility(View.VISIBLE);

        // Only types 0, 1 and 2 lock the options. For any other type the analysis opens but taps
        // still toggle.
        int type = Integer.parseInt(question.getQuestionType().getType());
        if (type == 0 || type == 1 || type == 2) { // 题型 0、1、2
            adapter.setParsed(); // 显示答案解析后禁止修改选项
        }
    }

}
