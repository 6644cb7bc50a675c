/*
 * Lists the child chapters of the chapter in the "chapter" extra for the collect area, paged by
 * pageNo like the chapter screen but with no access check and no event handling. Tapping an item
 * with children opens this screen again one level deeper, so each level is its own activity on the
 * back stack. A leaf opens the question screen. The presenter reports back through showLoading,
 * stopLoading, bindChapters and showErrorTip.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.adapter.ChapterAdapter;
import com.torvetor.yunxuebao.ui.main.contract.ChildCollectContract;
import com.torvetor.yunxuebao.ui.main.model.ChildCollectModel;
import com.torvetor.yunxuebao.ui.main.presenter.ChildCollectPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

/**
 * 子收藏
 */

public class ChildCollectActivity
		extends BaseActivity<ChildCollectPresenter, ChildCollectModel> implements ChildCollectContract.View {

	@BindView(R.id.title_bar) TitleBar titleBar;
	@BindView(R.id.rcv_section) XRecyclerView sectionRcv;

	/**
	 * Its id is the father id of every query. If the "chapter" extra is missing, setting the title
	 * throws.
	 */
	Chapter currChapter;
	UserInfo loginUser;

	ChapterAdapter chapterAdapter;
	/**
	 * Page last requested. It is reset to 1 on refresh and advanced before load-more, and read
	 * when a result or error comes back.
	 */
	int pageNo = 1;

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
		currChapter = getIntent().getParcelableExtra("chapter");
		titleBar.getTitleTv().setText(currChapter.chapterName);
		loginUser = getLoginUser();
		chapterAdapter = new ChapterAdapter(this, new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Chapter chapter = chapterAdapter.get(position);
				// Every item is opened whatever its free state. Only hasChildren chooses between
				// going deeper and opening a leaf.
				if (chapter.hasChildren()) {
					ChildCollectActivity.startAction(ChildCollectActivity.this, chapter);
				}
				else {
					// SOURCE_COLLECT is the same value CollectActivity passes, so a leaf opens the same
					// way at every depth.
					QuestionDetailActivity.startAction(ChildCollectActivity.this, QuestionDetailActivity.SOURCE_COLLECT, chapter);
				}
			}
		});
		sectionRcv.setLayoutManager(new LinearLayoutManager(this));
		sectionRcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(1),
				ContextCompat.getColor(this, R.color.colorMinorBackground)));
		sectionRcv.setAdapter(chapterAdapter);
		sectionRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Reset first, so the result is treated as page 1.
				pageNo = 1;
				loadData(pageNo);
			}

			@Override
			public void onLoadMore() {
				// Pre-increment keeps the field equal to the page in flight. For example, it goes
				// from 2 to 3 before page 3 is requested.
				loadData(++pageNo);
			}
		});
		loadData(pageNo);
	}

	private void loadData(int pageNo) {
		// The presenter receives the whole UserInfo rather than a separate id and token.
		mPresenter.queryChaptersByFather(currChapter.id, pageNo, loginUser);
	}

	@Override
	public void showLoading(String title) {
		startProgressDialog(title);

	}

	@Override
	public void stopLoading() {
		// Only the progress dialog is closed here.
		stopProgressDialog();
	}

	@Override
	public void showErrorTip(String msg) {
		showShortToast(msg);
		// A further page that failed is asked for again on the next load-more.
		pageNo = RefreshHelper.handleError(sectionRcv, pageNo);
	}

	@Override
	public void bindChapters(List<Chapter> chapters) {
		// RefreshHelper sets page 1 or appends a later page, by the pageNo of the request.
		RefreshHelper.handle(sectionRcv, chapterAdapter, chapters, pageNo);
	}

	/**
	 * Called both from CollectActivity and from this screen for nested levels. The "chapter" key
	 * must match the one read in initView.
	 */
	public static void startAction(Activity activity, Chapter chapter) {
		Intent intent = new Intent(activity, ChildCollectActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("chapter", chapter);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
