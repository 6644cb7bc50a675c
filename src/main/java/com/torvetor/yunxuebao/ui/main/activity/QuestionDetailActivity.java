/*
 * Runs a paged question session for a chapter or a product, showing one fragment per question in a
 * ViewPager. initView reads the source code and a Chapter or Product from the intent and asks the
 * presenter for questions from the matching place. Each bind callback turns its results into
 * CommonQuestion items, and getDataAfter builds the pages, the progress bar and the star icon.
 * Every page change, whether made with the buttons or by swiping, goes through pagerChange, which
 * uploads the answer on the page being left and queues it for the local database. When a chapter
 * or product session is left after confirmation, the queued answers are written to the database, a
 * history record is uploaded and a TestEvent is posted.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.LocalQuestion;
import com.torvetor.yunxuebao.bean.Parse;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.Question;
import com.torvetor.yunxuebao.bean.QuestionCollect;
import com.torvetor.yunxuebao.bean.QuestionInfo;
import com.torvetor.yunxuebao.bean.QuestionLog;
import com.torvetor.yunxuebao.bean.QuestionWrong;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.db.QuestionDB;
import com.torvetor.yunxuebao.event.TestEvent;
import com.torvetor.yunxuebao.ui.main.adapter.QuestionFragmentStateAdapter;
import com.torvetor.yunxuebao.ui.main.contract.QuestionContract;
import com.torvetor.yunxuebao.ui.main.fragment.ChoiceQuestionFragment;
import com.torvetor.yunxuebao.ui.main.fragment.FillinQuestionFragment;
import com.torvetor.yunxuebao.ui.main.fragment.ShortAnswerFragment;
import com.torvetor.yunxuebao.ui.main.fragment.TrueOrFalseQuestionFragment;
import com.torvetor.yunxuebao.ui.main.model.QuestionModel;
import com.torvetor.yunxuebao.ui.main.presenter.QuestionPresenter;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.ScrollViewY;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionDetailActivity extends BaseActivity<QuestionPresenter, QuestionModel>
        implements QuestionContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.vp_question)
    ViewPager questionVp;
    @BindView(R.id.btn_card)
    Button cardBtn;
    @BindView(R.id.tv_schedule)
    TextView scheduleTv;
    @BindView(R.id.sb_schedule)
    SeekBar seekBar;
    @BindView(R.id.img_btn_left)
    ImageButton leftImgBtn;
    @BindView(R.id.img_btn_right)
    ImageButton rightImgBtn;
    @BindView(R.id.scroll_view)
    ScrollViewY scrollView;

    QuestionFragmentStateAdapter fragmentAdapter;
    UserInfo userInfo;
    Chapter currChapter;
    Product currProduct;
    /**
     * currIndex is the zero-based current page; maxIndex is the number of question pages.
     */
    int currIndex, maxIndex;
    /**
     * Every question loaded so far, handed to the answer sheet; each bind appends to it.
     */
    private ArrayList<CommonQuestion> questions = new ArrayList<>();
    /**
     * Answered questions waiting to be written to QuestionDB. They are written only when a chapter
     * or product session is left through the confirm dialog, and a page left twice is queued
     * twice.
     */
    private List<LocalQuestion> localQuestions = new ArrayList<>();
    private QuestionDB questionDB;
    /**
     * Falls back to SOURCE_CHAPTER when the intent has no source.
     */
    private int source;
    public final static String SOURCE_KEY = "source";// 题目来源key
    public final static int SOURCE_CHAPTER = 0x01;// 来源于章节
    public final static int SOURCE_PRODUCT = 0x02;// 来源于产品
    public final static int SOURCE_WRONG = 0x03;// 来源于错题
    public final static int SOURCE_COLLECT = 0x04;// 来源于收藏
    public final static int SOURCE_HISTORY = 0x05;// 来源于历史

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        questionVp.setFocusable(false);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
    }

    @Override
    public void initView() {
        //禁止滑动进度条
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming every touch keeps the user from dragging the bar; only setSchedule
                // moves it.
                return true;
            }
        });
        source = getIntent().getIntExtra(SOURCE_KEY, SOURCE_CHAPTER);
        Parcelable object = getIntent().getParcelableExtra("object");
        if (object instanceof Chapter) {
            currChapter = (Chapter) object;
        } else if (object instanceof Product) {
            currProduct = (Product) object;
        } else {
            // With neither object nothing is queried and the back arrow gets no listener.
            return;
        }
        userInfo = getLoginUser();
        questionDB = QuestionDB.getInstance(this);
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only chapter and product sessions ask before leaving, because confirming saves
                // their progress; the other sources just close.
                if (source == SOURCE_PRODUCT || source == SOURCE_CHAPTER) {
                    showBackConfirmDialog();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
        // The wrong, collect and history sources below also read currChapter.id, so they need a
        // Chapter in the intent.
        if (isChapter()) {
            titleBar.getTitleTv().setText(currChapter.chapterName);
        } else {
            titleBar.getTitleTv().setText(currProduct.name);
        }
        titleBar.getRightImageIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until questions are shown there is nothing to star.
                if (fragmentAdapter != null) {
                    collect(fragmentAdapter.getFragmentData(currIndex));
                }
            }
        });
        // Each query answers through one of the bind callbacks, which all end in getDataAfter.
        switch (source) {
            case SOURCE_CHAPTER:
                mPresenter.queryQuestionsByChapterId(currChapter.id, userInfo);
                break;
            case SOURCE_PRODUCT:
                mPresenter.queryQuestionsByProductId(currProduct, userInfo);
                break;
            case SOURCE_WRONG:
                mPresenter.queryQuestionsAtWrong(currChapter.id, userInfo);
                break;
            case SOURCE_COLLECT:
                mPresenter.queryQuestionsAtCollect(currChapter.id, userInfo);
                break;
            case SOURCE_HISTORY:
                mPresenter.queryQuestionsAtHistory(currChapter.id, userInfo);
                break;
            default:
                break;
        }
    }

    private void showBackConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle("确定退出练习？")
                .setMessage("退出后未完成的练习会保存在做题记录中")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // If no questions were loaded, fragmentAdapter is null and this throws;
                        // the catch logs it and the screen still closes.
                        try {
                            // The current page has not been recorded yet, because answers are
                            // recorded only when a page is left.
                            addLocalAndNetQuestion(currIndex);
                            addDoQuestionHistoryToDB();
                            CommonQuestion question = fragmentAdapter.getFragmentData(currIndex);
                            // The test page id is preferred; a question with an empty one is
                            // recorded under its chapter id.
                            String recordId = StringUtils.isNotEmpty(question.getTestPageId()) ?
                                    question.getTestPageId() : question.getChapterId();
                            mPresenter.addHistoryRecord(fragmentAdapter.getFragmentData(currIndex),
                                    recordId, userInfo);
                            // Subscribers such as ProductActivity.onEvent receive this while they
                            // are still registered.
                            EventBus.getDefault().post(new TestEvent(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppManager.getAppManager().finishActivity();
                    }
                }).create().show();
    }

    private boolean isChapter() {
        return currChapter != null;
    }

    @OnClick(R.id.img_btn_right)
    public void next() {
        // Java evaluates the arguments left to right, so at currIndex 3 this calls pagerChange(3,
        // 4). With maxIndex 10, pressing at index 9 opens the answer sheet instead.
        if (currIndex + 1 < maxIndex) {
            pagerChange(currIndex, ++currIndex, false);
        } else {
            gotoAnswerSheet();
        }
    }

    @OnClick(R.id.img_btn_left)
    public void previous() {
        if (currIndex > 0) {
            // At index 3 this calls pagerChange(3, 2); on the first page the button does nothing.
            pagerChange(currIndex, --currIndex, false);
        }
    }

    /**
     * 页码改变
     *
     * @param preIndex 上一页位置
     * @param index   当前页位置
     * @param isSlide 是否为滑动切换
     */
    private void pagerChange(int preIndex, int index, boolean isSlide) {
        // Each new question starts scrolled to the top.
        scrollView.smoothScrollTo(0, 0);
        setSchedule(index);
        // A swipe has already moved the pager. For a button, currIndex is set before the pager
        // moves, so onPageSelected sees the same index and returns early.
        if (!isSlide)
            questionVp.setCurrentItem(currIndex);
        // The page being left is recorded, not the one being shown.
        addLocalAndNetQuestion(preIndex);
    }

    /**
     * 已作答的题目上传做题记录，并暂存待写入本地数据库
     */
    private void addLocalAndNetQuestion(int index) {
        CommonQuestion question = fragmentAdapter.getFragmentData(index);
        // Unanswered questions are neither uploaded nor queued.
        if (StringUtils.isNotEmpty(question.getUserLocalAnswer())) {
            mPresenter.addDoQuestionRecord(question, userInfo);
            LocalQuestion localQuestion = question.convert();
            // The page index is stored with the answer before it is queued.
            localQuestion.setPosition(index);
            localQuestions.add(localQuestion);
        }
    }

    private void addDoQuestionHistoryToDB() {
        for (LocalQuestion localQuestion : localQuestions) {
            questionDB.addOrUpdate(localQuestion);
        }
    }

    @OnClick(R.id.btn_card)
    public void gotoAnswerSheet() {
        // The last argument is true for every session that is not opened with a Chapter.
        AnswerSheetActivity.startAction(this, questions, currProduct, !isChapter());
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void bindQuestions(QuestionInfo questionInfo) {
        List<Question> questions = questionInfo.questionList;
        // An empty or missing list leaves the pager empty and fragmentAdapter null.
        if (questions == null || questions.size() <= 0) return;
        List<CommonQuestion> commonQuestions = new ArrayList<>();
        for (Question question : questions) {
            CommonQuestion commonQuestion = question.convert(isChapter());
            // A stored local answer is put back on the question, so earlier work shows again.
            LocalQuestion localQuestion = questionDB.queryByQuestionId(question.id);
            if (localQuestion != null) {
                commonQuestion.setUserLocalAnswer(localQuestion.getUserAnswer());
            }
            commonQuestions.add(commonQuestion);
        }
        // The server's index picks the starting page. The other bind callbacks leave currIndex at
        // its starting value of 0.
        currIndex = questionInfo.index;
        getDataAfter(commonQuestions);
    }

    @Override
    public void bindQuestionCollects(List<QuestionCollect> questionCollects) {
        if (questionCollects == null || questionCollects.size() <= 0) return;
        List<CommonQuestion> commonQuestions = new ArrayList<>();
        for (QuestionCollect collect : questionCollects) {
            commonQuestions.add(collect.convert());
        }
        getDataAfter(commonQuestions);
    }

    @Override
    public void bindQuestionLogs(List<QuestionLog> questionLogs) {
        if (questionLogs == null || questionLogs.size() <= 0) return;
        List<CommonQuestion> commonQuestions = new ArrayList<>();
        for (QuestionLog log : questionLogs) {
            commonQuestions.add(log.convert());
        }
        getDataAfter(commonQuestions);
    }

    @Override
    public void bindQuestionWrongs(List<QuestionWrong> questionWrongs) {
        List<CommonQuestion> commonQuestions = getCommonQuestionsFromWrong(questionWrongs);
        // Unlike the other bind callbacks, the null and empty checks happen inside
        // getCommonQuestionsFromWrong.
        if (commonQuestions.isEmpty()) return;
        getDataAfter(commonQuestions);
    }

    /**
     * setFragments must run first, because setSchedule reads the adapter. maxIndex counts the
     * pages, so a question of a type with no page is not counted.
     */
    private void getDataAfter(List<CommonQuestion> commonQuestions) {
        setFragments(commonQuestions);
        questionVp.setCurrentItem(currIndex);
        questions.addAll(commonQuestions);
        // The pager must already hold the pages here, or the count and progress would be wrong.
        maxIndex = fragmentAdapter.getCount();
        setSchedule(currIndex, maxIndex);
    }

    /**
     * Returns an empty list, never null, so the caller only needs isEmpty.
     */
    private List<CommonQuestion> getCommonQuestionsFromWrong(List<QuestionWrong> questionWrongs) {
        List<CommonQuestion> commonQuestions = new ArrayList<>();
        if (questionWrongs != null && questionWrongs.size() > 0) {
            for (QuestionWrong wrong : questionWrongs) {
                commonQuestions.add(wrong.convert());
            }
        }
        return commonQuestions;
    }

    private void setFragments(List<CommonQuestion> questions) {
        if (questions != null && questions.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            for (CommonQuestion question : questions) {
                // The type must be a numeric string, or parseInt throws. Codes 0 to 2 get a choice
                // page, 3 a fill-in page, 4 a short-answer page and 5 a true-or-false page; any
                // other code gets no page.
                int type = Integer.parseInt(question.getQuestionType().getType());
                // Pages for wrong questions are built with true flags. Every other source passes
                // isChapter() instead.
                if (source == SOURCE_WRONG) {
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                            fragments.add(ChoiceQuestionFragment.newInstance(question,
                                    new Parse(true, true, type)));
                            break;
                        case 3:
                            fragments.add(FillinQuestionFragment.newInstance(question, true));
                            break;
                        case 4:
                            fragments.add(ShortAnswerFragment.newInstance(question, true));
                            break;
                        case 5:
                            fragments.add(TrueOrFalseQuestionFragment.newInstance(question, true));
                            break;
                    }
                } else {
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                            fragments.add(ChoiceQuestionFragment.newInstance(question,
                                    isChapter()));
                            break;
                        case 3:
                            fragments.add(FillinQuestionFragment.newInstance(question,
                                    isChapter()));
                            break;
                        case 4:
                            fragments.add(ShortAnswerFragment.newInstance(question,
                                    isChapter()));
                            break;
                        case 5:
                            fragments.add(TrueOrFalseQuestionFragment.newInstance(question,
                                    isChapter()));
                            break;
                    }
                }
            }
            // A second load reuses the adapter and replaces its pages.
            if (fragmentAdapter == null)
                fragmentAdapter = new QuestionFragmentStateAdapter(
                        getSupportFragmentManager(), fragments);
            else fragmentAdapter.setFragments(
                    getSupportFragmentManager(), fragments);
            questionVp.setAdapter(fragmentAdapter);
            // A listener is added on every call. If the pages are set twice, the first listener
            // moves currIndex and the second then sees the same index and returns.
            questionVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The buttons have already moved currIndex and recorded the page they left.
                    if (position == currIndex) return;
                    int preIndex = currIndex;
                    currIndex = position;
                    pagerChange(preIndex, currIndex, true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 设置进度
     */
    private void setSchedule(int index, int max) {
        // At index 0 with 10 pages this shows "1/10" and progress 1.
        scheduleTv.setText((index + 1) + "/" + max);
        seekBar.setProgress(index + 1);
        seekBar.setMax(max);
        // Needs fragmentAdapter, so this runs only once the pages exist.
        CommonQuestion item = fragmentAdapter.getFragmentData(index);
        setCollectStatus(item);
    }

    /**
     * 设置进度
     */
    private void setSchedule(int index) {
        scheduleTv.setText((index + 1) + "/" + maxIndex);
        seekBar.setProgress(index + 1);
        CommonQuestion item = fragmentAdapter.getFragmentData(index);
        setCollectStatus(item);
    }

    private void collect(CommonQuestion question) {
        // The request asks for the opposite state: "0" for a starred question and "1" for one that
        // is not. The icon changes only in collectSuccess.
        if (question.isCollected()) {
            mPresenter.collect(question, "0", userInfo);
        } else {
            mPresenter.collect(question, "1", userInfo);
        }
    }

    @Override
    public void collectSuccess(CommonQuestion question) {
        setCollectStatus(question);
    }

    private void setCollectStatus(CommonQuestion question) {
        // The title bar's right icon shows the star state of the given question.
        if (question.isCollected()) {
            titleBar.getRightImageIv().setImageResource(R.mipmap.ic_collect_selected);
        } else {
            titleBar.getRightImageIv().setImageResource(R.mipmap.ic_collect_normal);
        }
    }

    @Override
    public void addDoQuestionRecordSuccess() {

    }

    @Override
    public void addHistoryRecordSuccess() {

    }

    /**
     * The Chapter or Product goes in the bundle under "object", and the source code goes under
     * SOURCE_KEY. initView reads both back.
     */
    public static void startAction(Activity activity, int source, Parcelable object) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("object", object);
        intent.putExtras(bundle);
        intent.putExtra(SOURCE_KEY, source);
        activity.startActivity(intent);
    }
}
