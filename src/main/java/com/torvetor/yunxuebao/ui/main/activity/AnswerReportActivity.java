/*
 * Shows the result of an answered question set: how many answers were right and wrong, the right
 * rate as a percentage, and a six-column grid of the questions. startAction passes in the product
 * and the questions. initView reads them, asks the presenter to delete history for the product and
 * the user, tallies the answers and fills the views. The two buttons open
 * ParseQuestionDetailActivity, one with all questions and one with only the answered wrong ones.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.adapter.AnswerReportAdapter;
import com.torvetor.yunxuebao.ui.main.contract.AnswerReportContract;
import com.torvetor.yunxuebao.ui.main.model.AnswerReportModel;
import com.torvetor.yunxuebao.ui.main.presenter.AnswerReportPresenter;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 答题报告
 */
public class AnswerReportActivity extends BaseActivity<AnswerReportPresenter, AnswerReportModel> implements AnswerReportContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rcv_answer)
    RecyclerView answerRcv;

    @BindView(R.id.tv_right_rate)
    TextView rightRateTv;

    @BindView(R.id.tv_right_count)
    TextView rightCountTv;

    @BindView(R.id.tv_error_count)
    TextView errorCountTv;

    private ArrayList<CommonQuestion> questions;

    private AnswerReportAdapter answerReportAdapter;
    private UserInfo loginUser;
    private Product product;

    /**
     * Tallied once in initView. Questions with an empty local answer count as neither, so
     * rightCount + errorCount can be lower than the number of questions.
     */
    private int rightCount, errorCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; delHistorySuccess is the callback for
        // the delete request and does nothing.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        SetStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        initDefTitleBarLeftImage(titleBar);
        // The right title text closes the answer sheet and then this report. It then opens
        // QuestionDetailActivity with SOURCE_PRODUCT and the same product.
        titleBar.getRightTextTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(AnswerSheetActivity.class);//退出答题卡界面
                AppManager.getAppManager().finishActivity();//再退出当前界面
                QuestionDetailActivity.startAction(AnswerReportActivity.this, QuestionDetailActivity.SOURCE_PRODUCT, product);
            }
        });

        loginUser = getLoginUser();
        product = getIntent().getParcelableExtra("product");
        questions = getIntent().getParcelableArrayListExtra("questions");

        // Needs the "product" extra, because product.id is read here without a null check.
        mPresenter.delHistory("11111111", product.id, loginUser);

        // A null or empty list skips the tally, so the three text views keep their layout defaults
        // and no adapter is attached.
        if (questions != null && questions.size() > 0) {
            for (CommonQuestion question : questions) {
                if (StringUtils.isNotEmpty(question.getUserLocalAnswer())) {
                    // Only answered questions reach this point, and each one raises exactly one of
                    // the two counters.
                    if (question.isRight()) {
                        rightCount++;
                    } else {
                        errorCount++;
                    }
                }
            }
            int sizeQuestions = questions.size();
            rightCountTv.setText(""+rightCount);
            errorCountTv.setText(""+errorCount);

            // Rate = right × 100 / total, rounded half-up to one decimal place, and the divisor
            // counts every question, answered or not. Example: 7 right out of 9 gives 700 / 9 =
            // 77.77…, rounded to 77.8 and shown as "77.8%". The size check above keeps the divisor
            // above zero.
            BigDecimal rightRate = new BigDecimal(rightCount).multiply(new BigDecimal(100))
                    .divide(new BigDecimal(sizeQuestions), 1, BigDecimal.ROUND_HALF_UP);
            rightRateTv.setText(rightRate.toString() + "%");

            answerReportAdapter = new AnswerReportAdapter(this, questions);
            // Six question cells per row.
            answerRcv.setLayoutManager(new GridLayoutManager(this, 6));
            answerRcv.setItemAnimator(new DefaultItemAnimator());
            answerRcv.setAdapter(answerReportAdapter);
            answerReportAdapter.setData(questions);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void delHistorySuccess() {

    }

    @OnClick(R.id.btn_all_parse)
    public void showAllParse() {
        ParseQuestionDetailActivity.startAction(this, questions, product);

    }

    @OnClick(R.id.btn_error_parse)
    public void showErrorParse() {
        // Uses the same rule as the tally: the question was answered and the answer is not right.
        ArrayList<CommonQuestion> errorQuestions = new ArrayList<>();
        for (CommonQuestion question : questions) {
            if (StringUtils.isNotEmpty(question.getUserLocalAnswer()) && !question.isRight()) {
                errorQuestions.add(question);
            }
        }
        // When nothing was answered wrong, a toast appears instead of opening an empty parse
        // screen.
        if (errorQuestions.isEmpty()) {
            showShortToast("暂时没有错题哦~");
        } else {
            ParseQuestionDetailActivity.startAction(this, errorQuestions, product );
        }
    }

    /**
     * The questions go into a Bundle as a Parcelable list and the product as a Parcelable extra.
     * initView reads both back under the same keys.
     */
    public static void startAction(Activity activity, Product product, ArrayList<CommonQuestion> questions) {
        Intent intent = new Intent(activity, AnswerReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions",  questions);
        intent.putExtra("product", product);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
