/*
 * Shows a list of questions as swipeable pages, one page per question, with the product name as
 * title. startAction packs the questions and product into the intent. initView unpacks them,
 * builds the pages in setFragments, and sets the counter and seek bar. currIndex is shared by
 * next, previous and the page-change listener; each refreshes the counter, the seek bar and the
 * star icon through setSchedule. The star icon asks the presenter to flip the current question's
 * collected state, and collectSuccess repaints the icon from the result.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Parse;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.QuestionCollect;
import com.torvetor.yunxuebao.bean.QuestionInfo;
import com.torvetor.yunxuebao.bean.QuestionLog;
import com.torvetor.yunxuebao.bean.QuestionWrong;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.adapter.QuestionFragmentStateAdapter;
import com.torvetor.yunxuebao.ui.main.contract.QuestionContract;
import com.torvetor.yunxuebao.ui.main.fragment.ChoiceQuestionFragment;
import com.torvetor.yunxuebao.ui.main.fragment.FillinQuestionFragment;
import com.torvetor.yunxuebao.ui.main.fragment.ShortAnswerFragment;
import com.torvetor.yunxuebao.ui.main.fragment.TrueOrFalseQuestionFragment;
import com.torvetor.yunxuebao.ui.main.model.QuestionModel;
import com.torvetor.yunxuebao.ui.main.presenter.QuestionPresenter;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案解析
 */
public class ParseQuestionDetailActivity extends BaseActivity<QuestionPresenter, QuestionModel> implements QuestionContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_schedule)
    TextView scheduleTv;
    @BindView(R.id.sb_schedule)
    SeekBar seekBar;
    @BindView(R.id.vp_question)
    ViewPager questionVp;
    @BindView(R.id.img_btn_left)
    ImageButton leftImgBtn;
    @BindView(R.id.img_btn_right)
    ImageButton rightImgBtn;
    @BindView(R.id.btn_card)
    Button cardBtn;

    /**
     * currIndex is the zero-based page shown, and maxIndex is the page count, not the last index.
     * With 10 pages, maxIndex is 10 and currIndex runs from 0 to 9.
     */
    QuestionFragmentStateAdapter fragmentAdapter;
    int currIndex;
    int maxIndex;
    /**
     * Full list received from the intent, passed unchanged to the answer sheet.
     */
    private ArrayList<CommonQuestion> questions = new ArrayList<>();
    Product product;
    UserInfo userInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this activity as its view and to mModel, so presenter results
        // come back through the callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // product must be present in the intent, or product.name below fails.
        product = getIntent().getParcelableExtra("product");
        // Logged-in user, sent with every collect request.
        userInfo = getLoginUser();

        initDefTitleBarLeftImage(titleBar);
        titleBar.getTitleTv().setText(product.name);
        titleBar.getRightImageIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without questions there is nothing to star.
                if (fragmentAdapter != null) {
                    collect(fragmentAdapter.getFragmentData(currIndex));
                }
            }
        });

        // startAction fills this under the same key as a Parcelable list.
        ArrayList<CommonQuestion> commonQuestions = getIntent().getParcelableArrayListExtra("questions");
        if (commonQuestions != null) {
            this.questions.addAll(commonQuestions);
            setFragments(questions);
            currIndex = 0;
            // Starts on the first page of the adapter that setFragments has just attached.
            questionVp.setCurrentItem(currIndex);

            // maxIndex has to be set before setSchedule so the counter shows "1/N". A question of a
            // type with no page is not counted.
            maxIndex = fragmentAdapter.getCount();
            setSchedule();
            // Progress is one-based: index 0 of 10 pages shows progress 1 of max 10, so the bar is
            // full on the last page.
            seekBar.setProgress(currIndex + 1);
            seekBar.setMax(maxIndex);
        } else {
            // With no question list, setFragments is never called, so fragmentAdapter stays null
            // and a tap on the star does nothing.
            seekBar.setMax(0);
        }
    }


    /**
     * Moves one page forward unless already on the last one. With maxIndex 10 and currIndex 9, 10
     * < 10 fails and nothing happens. currIndex is advanced before setCurrentItem, and the
     * page-change listener then sets it to the same position.
     */
    @OnClick(R.id.img_btn_right)
    public void next() {
        if (currIndex + 1 < maxIndex) {
            questionVp.setCurrentItem(++currIndex);
            setSchedule();
            seekBar.setProgress(currIndex + 1);
        }
    }


    /**
     * Stops at page 0; otherwise mirrors next one step back.
     */
    @OnClick(R.id.img_btn_left)
    public void previous() {
        if (currIndex > 0) {
            questionVp.setCurrentItem(--currIndex);
            setSchedule();
            seekBar.setProgress(currIndex + 1);
        }
    }

    /**
     * Opens the answer sheet with the full question list and the product.
     */
    @OnClick(R.id.btn_card)
    public void gotoAnswerSheet() {
        AnswerSheetActivity.startAction(this, questions, product, false);
    }


    /**
     * Builds one page per question, choosing the fragment class from the numeric question type.
     * Unknown types get no page, so later questions move up a position. Does nothing for a null or
     * empty list. parseInt throws NumberFormatException if the type string is not a whole number.
     */
    private void setFragments(List<CommonQuestion> questions) {
        if (questions != null && questions.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            Fragment fragment;
            for (CommonQuestion question : questions) {
                int type = Integer.parseInt(question.getQuestionType().getType());
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        // Types 0, 1 and 2 share the choice page, and the type itself is passed on
                        // inside Parse.
                        fragment = ChoiceQuestionFragment.newInstance(question, new Parse(true, true, type));
                        fragments.add(fragment);
                        break;
                    case 3:
                        fragment = FillinQuestionFragment.newInstance(question, true);
                        fragments.add(fragment);
                        break;
                    case 4:
                        fragment = ShortAnswerFragment.newInstance(question, true);
                        fragments.add(fragment);
                        break;
                    case 5:
                        fragment = TrueOrFalseQuestionFragment.newInstance(question, true);
                        fragments.add(fragment);
                        break;
                    default:
                        break;
                }
            }
            // The adapter is created on the first call; later calls refill the existing one, which
            // is then attached to the pager again.
            if (fragmentAdapter == null) {
                fragmentAdapter = new QuestionFragmentStateAdapter(getSupportFragmentManager(), fragments);
            } else {
                fragmentAdapter.setFragments(getSupportFragmentManager(), fragments);
            }

            questionVp.setAdapter(fragmentAdapter);
            // Keeps currIndex in step with swipes as well as button moves.
            questionVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currIndex = position;
                    setSchedule();
                    seekBar.setProgress(currIndex + 1);
                }
            });
        }
    }

    /**
     * Writes the counter as a one-based position over the page count, e.g. currIndex 2 with
     * maxIndex 10 shows 3/10, then repaints the star for the question on that page. Needs
     * fragmentAdapter to be set.
     */
    private void setSchedule() {
        scheduleTv.setText(currIndex + 1 + "/" + maxIndex);
        CommonQuestion item = fragmentAdapter.getFragmentData(currIndex);
        setCollectStatus(item);
    }

    /**
     * Sends the opposite of the current state: "0" when the question is already collected, "1"
     * when it is not. The icon is not changed here; collectSuccess repaints it once the presenter
     * reports back.
     */
    private void collect(CommonQuestion question) {
        if (question.isCollected()) {
            mPresenter.collect(question, "0", userInfo);
        } else {
            mPresenter.collect(question, "1", userInfo);
        }
    }

    private void setCollectStatus(CommonQuestion question) {
        if (question.isCollected()) {
            titleBar.getRightImageIv().setImageResource(R.mipmap.ic_collect_selected);
        } else {
            titleBar.getRightImageIv().setImageResource(R.mipmap.ic_collect_normal);
        }
    }

    /**
     * These presenter callbacks do nothing on this screen; of the callbacks, only collectSuccess
     * changes anything here.
     */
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
    public void bindQuestions(QuestionInfo questionInfo) {

    }

    @Override
    public void bindQuestionCollects(List<QuestionCollect> questionCollects) {

    }

    @Override
    public void bindQuestionLogs(List<QuestionLog> questionLogs) {

    }

    @Override
    public void bindQuestionWrongs(List<QuestionWrong> questionWrongs) {

    }

    /**
     * Same icon choice as setCollectStatus, driven by the question the presenter returns.
     */
    @Override
    public void collectSuccess(CommonQuestion question) {
        if (question.isCollected()) {
            titleBar.getRightImageIv().setImageResource(R.mipmap.ic_collect_selected);
        } else {
            titleBar.getRightImageIv().setImageResource(R.mipmap.ic_collect_normal);
        }
    }

    @Override
    public void addHistoryRecordSuccess() {

    }

    @Override
    public void addDoQuestionRecordSuccess() {

    }


    /**
     * Puts the questions in a Bundle under "questions" and the product as a direct extra under
     * "product"; initView reads both keys, and product must not be null.
     */
    public static void startAction(Activity activity, ArrayList<CommonQuestion> questions, Product product) {
        Intent intent = new Intent(activity, ParseQuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions", questions);
        intent.putExtras(bundle);
        intent.putExtra("product", product);
        activity.startActivity(intent);
    }
}
