/*
 * Shows an answer sheet: the questions in a six-column grid, plus a submit button that appears
 * only when the caller asks for it. startAction packs the questions, the product and the
 * showCommit flag; initView reads them, hides the button when the flag is false and hands the
 * questions to the adapter. submit and gotoAnswerReport are both annotated for the submit button.
 * One sends the product id and user to the presenter, and the other opens AnswerReportActivity;
 * each skips its step when product is null.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.ui.main.adapter.AnswerSheetAdapter;
import com.torvetor.yunxuebao.ui.main.contract.AnswerSheetContract;
import com.torvetor.yunxuebao.ui.main.model.AnswerSheetModel;
import com.torvetor.yunxuebao.ui.main.presenter.AnswerSheetPresenter;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.ArrayList;

/**
 * 答卷
 */
public class AnswerSheetActivity extends BaseActivity<AnswerSheetPresenter, AnswerSheetModel> implements AnswerSheetContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rcv_answer_sheet)
    RecyclerView sheetRcv;

    @BindView(R.id.btn_submit)
    Button submitBtn;

    private AnswerSheetAdapter answerSheetAdapter;
    private ArrayList<CommonQuestion> questions;
    private Product product;
    private boolean showCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initDefTitleBarLeftImage(titleBar);
        // The right title icon opens MainActivity; this screen does not finish itself.
        titleBar.getRightImageIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startAction(AnswerSheetActivity.this);
            }
        });

        questions = getIntent().getParcelableArrayListExtra("questions");
        product = getIntent().getParcelableExtra("product");
        // Defaults to false when the extra is missing, so a caller that leaves it out gets no
        // submit button.
        showCommit = getIntent().getBooleanExtra("showCommit", false);
        if (!showCommit) {
            submitBtn.setVisibility(View.GONE);
        }

        answerSheetAdapter = new AnswerSheetAdapter(this);
        sheetRcv.setLayoutManager(new GridLayoutManager(this, 6));
        sheetRcv.setItemAnimator(new DefaultItemAnimator());
        sheetRcv.setAdapter(answerSheetAdapter);
        // The adapter gets the list only after it is attached to the RecyclerView.
        answerSheetAdapter.setData(questions);
    }

    @Override
    public void submitSuccess() {

    }

    @Override
    public void showLoading(String title) {
        // showLoading and stopLoading map the presenter's loading state onto the progress dialog.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // With no product nothing is sent; otherwise the presenter gets the product id and the
        // current login user.
        if (product != null) {
            mPresenter.questionSubmit( product.id, getLoginUser());
        }
    }

    // 与提交绑定在同一按钮上：提交后进入答题报告
    @OnClick(R.id.btn_submit)
    public void gotoAnswerReport() {
        // Passes on the same question list, local answers included, so the report can tally right
        // and wrong answers from it.
        if (product != null) {
            AnswerReportActivity.startAction(this, product, questions);
        }
    }

    /**
     * The questions go into a Bundle as a Parcelable list, and showCommit and product go in as extras.
     * initView reads them back under the same keys.
     */
    public static void startAction(Activity activity, ArrayList<CommonQuestion> questions, Product product, boolean showCommit) {
        // The extras are read by key in initView, so the order in which they are put does not
        // matter.
        Intent intent = new Intent(activity, AnswerSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions",  questions);
        intent.putExtras(bundle);
        intent.putExtra("showCommit", showCommit);
        intent.putExtra("product", product);
        activity.startActivity(intent);
    }
}
