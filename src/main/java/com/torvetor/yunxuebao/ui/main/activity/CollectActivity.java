/*
 * Shows the top-level collect list for the logged-in user, loaded once with refresh and paging
 * switched off. Each result replaces the adapter data. Tapping an item with children opens
 * ChildCollectActivity for that chapter, and a leaf opens the question screen directly. The
 * presenter reports back through showLoading, stopLoading, bindChapters and showErrorTip.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.ui.main.adapter.ChapterAdapter;
import com.torvetor.yunxuebao.ui.main.contract.CollectContract;
import com.torvetor.yunxuebao.ui.main.model.CollectModel;
import com.torvetor.yunxuebao.ui.main.presenter.CollectPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

public class CollectActivity
        extends BaseActivity<CollectPresenter, CollectModel> implements CollectContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_collect)
    XRecyclerView collectRvc;

    /**
     * Shared by the click listener, which looks up the tapped position, and by bindChapters, which
     * fills it.
     */
    ChapterAdapter chapterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initDefTitleBarLeftImage(titleBar);
        chapterAdapter = new ChapterAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Chapter chapter = chapterAdapter.get(position);
                if (chapter.hasChildren()) {
                    ChildCollectActivity.startAction(CollectActivity.this, chapter);
                }
                else {
                    // SOURCE_COLLECT matches ChildCollectActivity.
                    QuestionDetailActivity.startAction(CollectActivity.this, QuestionDetailActivity.SOURCE_COLLECT, chapter);
                }
            }
        });
        collectRvc.setLayoutManager(new LinearLayoutManager(this));
        collectRvc.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(1),
                ContextCompat.getColor(this, R.color.colorMinorBackground)));
        collectRvc.setAdapter(chapterAdapter);
        // Both pull-refresh and load-more are disabled and no loading listener is set, so the
        // query below is the only load.
        collectRvc.setEnabled(false);
        collectRvc.setPullRefreshEnabled(false);
        collectRvc.setLoadingMoreEnabled(false);
        mPresenter.queryChapters(getLoginUser());
    }

    @Override
    public void bindChapters(List<Chapter> chapters) {
        // Replaces the whole list, since there is only ever one page here.
        chapterAdapter.setData(chapters);
    }

    @Override
    public void showLoading(String title) {
        // The title is ignored and the default progress dialog is shown.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    @Override
    public void showErrorTip(String msg) {
        // Unlike the paged screens, an error leaves the list as it was, with no page state to roll
        // back.
        showShortToast(msg);
    }

    /**
     * Takes no extras. The screen loads its data from the login user alone.
     */
    public static void startActoin(Activity activity) {
        Intent intent = new Intent(activity, CollectActivity.class);
        activity.startActivity(intent);
    }
}
