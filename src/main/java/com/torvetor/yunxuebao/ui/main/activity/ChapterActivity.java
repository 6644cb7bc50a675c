/*
 * Lists the chapters of one column for the user's selected category and routes a tapped chapter by
 * whether it is free. A paid chapter opens a purchase prompt, and a free one opens either its
 * child chapters or the question screen. columnId comes from the intent built by startAction, and
 * every query sends it with the user's categoryId, id and token. Pull-to-refresh reloads at once,
 * while a sticky TestEvent with position 1 only sets eventWhat, and the reload waits for the next
 * onResume. EventBus registration in initView is paired with unregistration in onDestroy. A
 * centred popup window dims the screen while it is shown and restores it when dismissed.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.event.TestEvent;
import com.torvetor.yunxuebao.ui.main.adapter.ChapterAdapter;
import com.torvetor.yunxuebao.ui.main.contract.ChapterContract;
import com.torvetor.yunxuebao.ui.main.model.ChapterModel;
import com.torvetor.yunxuebao.ui.main.presenter.ChapterPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.QQUtils;
import com.torvetor.yunxuebao.utils.SPUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterActivity extends BaseActivity<ChapterPresenter, ChapterModel> implements ChapterContract.View, PopupWindow.OnDismissListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_section)
    XRecyclerView sectionRcv;
    ChapterAdapter chapterAdapter;
    /**
     * Read once from the intent in initView; it is null if the extra was not supplied.
     */
    String columnId;

    /**
     * Pending-reload flag: 0 means nothing pending, 1 means query again on the next resume.
     * onEvent sets it and onResume clears it.
     */
    int eventWhat = 0;
    /**
     * Kept so openQqPopupWindow can refuse to open a second window while one is still showing.
     */
    PopupWindow popupWindow = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initDefTitleBarLeftImage(titleBar);

        // Because the subscriber is sticky, a TestEvent posted before this screen existed is
        // delivered on registration. That can set eventWhat before the first onResume.
        EventBus.getDefault().register(this);

        columnId = getIntent().getStringExtra("columnId");

        // Must run before the listeners and the first query, which read categoryId, id and token
        // from loginUser.
        loginUser = getLoginUser();

        chapterAdapter = new ChapterAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final Chapter chapter = chapterAdapter.get(position);

                // A paid chapter goes to the purchase prompt whatever its children are; only free
                // chapters reach the children check. For example, a free chapter with children
                // opens ChildChapterActivity, and a free leaf opens QuestionDetailActivity with
                // SOURCE_CHAPTER.
                if (!chapter.isFree()) {
                    showBuyDialog(chapter.id);
                } else {
                    if (chapter.hasChildren()) {
                        ChildChapterActivity.startAction(ChapterActivity.this, chapter);
                    } else {
                        QuestionDetailActivity.startAction(ChapterActivity.this, QuestionDetailActivity.SOURCE_CHAPTER, chapter);
                    }
                }
            }
        });

        sectionRcv.setLayoutManager(new LinearLayoutManager(this));
        sectionRcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(1), ContextCompat.getColor(this, R.color.colorMinorBackground)));
        sectionRcv.setAdapter(chapterAdapter);
        sectionRcv.setEnabled(false);
        // Only pull-to-refresh is used, so the empty onLoadMore below has no work to do.
        sectionRcv.setLoadingMoreEnabled(false);
        sectionRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryChapters(columnId, loginUser.categoryId, loginUser.id, loginUser.token);
            }

            @Override
            public void onLoadMore() {

            }
        });

        mPresenter.queryChapters(columnId, loginUser.categoryId, loginUser.id, loginUser.token);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TestEvent event) {
        // Null events and any position other than 1 are ignored. With ThreadMode.MAIN, the flag is
        // written on the same main thread that onResume reads it on.
        if (event != null && event.getPosition() == 1) {
            eventWhat = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after one reload, so later resumes without a new event do not query
        // again.
        if (eventWhat == 1) {
            mPresenter.queryChapters(columnId, loginUser.categoryId, loginUser.id, loginUser.token);
            eventWhat = 0;
        }
    }

    /**
     * The chapter id is forwarded unchanged to CourseListActivity only when the buy button is
     * pressed. Cancelling just closes the dialog.
     */
    public void showBuyDialog(final String sourceId) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("亲，您还没有购买相关课程哦")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CourseListActivity.startAction(ChapterActivity.this, sourceId);
                    }
                }).create();
        alertDialog.show();
    }


    private void openQqPopupWindow(View view) {
        // An early return stops repeated calls from stacking several windows on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View popContentView = LayoutInflater.from(this).inflate(R.layout.popup_qq_2, null);

        TextView qqTv = popContentView.findViewById(R.id.tv_qq);

        // The number shown comes from shared preferences under the key "qq"; when it is empty, the
        // layout's own text is left in place.
        String qq = SPUtils.getSharedStringData(this, "qq");
        if(StringUtils.isNotEmpty(qq)){
            qqTv.setText(qq);
        }

        popupWindow = new PopupWindow(popContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Dismissal calls onDismiss, which restores alpha 1 and undoes the 0.5 dimming applied
        // below.
        popupWindow.setOnDismissListener(this);

        setOnPopupViewClick(popContentView);

        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it to half while the popup shows,
        // and 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void setOnPopupViewClick(View parent) {
        Button openQqBtn = parent.findViewById(R.id.btn_open_qq);
        openQqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortToast("打开QQ");

                String qlinkStr = "12345678";

                if (QQUtils.isQQClientAvailable(ChapterActivity.this)) {
                    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qlinkStr;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    // The chat is started only if the intent resolves. Otherwise the tap ends
                    // after the first toast.
                    if (QQUtils.isValidIntent(ChapterActivity.this, intent)) {
                        startActivity(intent);
                    }
                } else {
                    showShortToast("您的手机还未安装QQ哦~");
                }
            }
        });
    }


    /**
     * 当PopupWindow消失之后，屏幕透明度恢复
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        // refreshComplete is called only while the list is visible, to end the pull-to-refresh
        // header. The progress dialog is stopped in either case.
        if (sectionRcv.isShown()) {
            sectionRcv.refreshComplete();
        }
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // The refresh header is closed on errors as well, so a failed pull does not leave the list
        // stuck refreshing.
        if (sectionRcv.isShown()) {
            sectionRcv.refreshComplete();
        }
        showShortToast(msg);
    }

    @Override
    public void bindChapters(List<Chapter> list) {
        chapterAdapter.setData(list);
    }

    public static void startAction(Activity activity, String columnId) {
        Intent intent = new Intent(activity, ChapterActivity.class);
        // The key "columnId" must match the one read in initView.
        intent.putExtra("columnId", columnId);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
