/*
 * Shows a list of chapters from the user's question history, at one of two levels chosen by
 * whether a "chapter" extra arrived. Without the extra it loads the top-level chapters once with
 * queryChapters and turns pull-refresh and load-more off. With the extra it pages through that
 * chapter's children with queryChaptersByChapterId, driven by pageNo and the list's refresh and
 * load-more callbacks. The presenter answers through bindChapters, showLoading, stopLoading and
 * showErrorTip.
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
import com.torvetor.yunxuebao.ui.main.adapter.QuestionLogAdapter;
import com.torvetor.yunxuebao.ui.main.contract.QuestionLogContract;
import com.torvetor.yunxuebao.ui.main.model.QuestionLogModel;
import com.torvetor.yunxuebao.ui.main.presenter.QuestionLogPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

public class QuestionLogActivity extends BaseActivity<QuestionLogPresenter, QuestionLogModel> implements QuestionLogContract.View {
	private QuestionLogAdapter questionLogAdapter;
	/**
	 * Page last requested in child mode, starting at 1. Refresh resets it to 1, load-more raises
	 * it before asking, and showErrorTip may set it back.
	 */
	private int pageNo = 1;
	/**
	 * Read once in initView and passed with every query.
	 */
	private UserInfo loginUser;

	/**
	 * Null at top level; isChildren and so every mode choice in this class depend on it.
	 */
	private Chapter chapter;

	@BindView(R.id.title_bar)
	TitleBar titleBar;

	@BindView(R.id.rcv_question_log)
	XRecyclerView questionLogRcv;

	public int getLayoutId() {
		return R.layout.activity_question_log;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		initDefTitleBarLeftImage(titleBar);

		loginUser = getLoginUser();

		// Must be read before the mode check below, which decides between the two levels.
		chapter = getIntent().getParcelableExtra("chapter");

		questionLogAdapter = new QuestionLogAdapter(this, new OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				// A chapter with children opens another instance of this screen one level down. A
				// leaf opens the question screen with SOURCE_HISTORY.
				Chapter chapter = questionLogAdapter.get(position);
				if (chapter.hasChildren()) {
					startAction(QuestionLogActivity.this, chapter);
				} else {
					QuestionDetailActivity.startAction(QuestionLogActivity.this, QuestionDetailActivity.SOURCE_HISTORY, chapter);
				}
			}
		});

		questionLogRcv.setLayoutManager(new LinearLayoutManager(this));
		// Draws a 1dp divider in the minor background color between rows.
		questionLogRcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
				DisplayUtil.dip2px(1), ContextCompat.getColor(this, R.color.colorMinorBackground)));

		questionLogRcv.setAdapter(questionLogAdapter);

		// Top level comes in a single unpaged call, so the list's gestures are switched off.
		if (!isChildren()) {
			questionLogRcv.setEnabled(false);
			questionLogRcv.setPullRefreshEnabled(false);
			questionLogRcv.setLoadingMoreEnabled(false);

			mPresenter.queryChapters(loginUser);
		} else {
			questionLogRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
				@Override
				public void onRefresh() {
					pageNo = 1;
					loadData(pageNo);
				}

				@Override
				public void onLoadMore() {
					// Pre-increment means the page after page 1 is requested as 2, and the field
					// already holds 2 when the result arrives.
					loadData(++pageNo);
				}
			});

			// First page of the children, with pageNo still at 1.
			mPresenter.queryChaptersByChapterId(chapter.id, pageNo, loginUser);
		}
	}

	/**
	 * The parameter shadows the field; callers pass the field's current value.
	 */
	private void loadData(int pageNo) {
		mPresenter.queryChaptersByChapterId(chapter.id, pageNo, loginUser);
	}

	private boolean isChildren() {
		return chapter != null;
	}

	/**
	 * Child mode hands the rows, adapter and current page to RefreshHelper.handle; top level
	 * replaces the adapter's rows outright.
	 */
	public void bindChapters(List<Chapter> chapters) {
		if (isChildren()) {
			RefreshHelper.handle(questionLogRcv, questionLogAdapter, chapters, pageNo);
		} else {
			questionLogAdapter.setData(chapters);
		}
	}

	/**
	 * The title argument is not shown; only the progress dialog opens.
	 */
	public void showLoading(String title) {
		startProgressDialog();
	}

	public void stopLoading() {
		stopProgressDialog();
	}

	public void showErrorTip(String msg) {
		showShortToast(msg);
		// A further page that failed is asked for again on the next load-more.
		pageNo = RefreshHelper.handleError(questionLogRcv, pageNo);
	}

	/**
	 * No extra is attached, so the new screen opens in top-level mode.
	 */
	public static void startAction(Activity activity) {
		Intent intent = new Intent(activity, QuestionLogActivity.class);
		activity.startActivity(intent);
	}

	public static void startAction(Activity activity, Chapter chapter) {
		Intent intent = new Intent(activity, QuestionLogActivity.class);

		Bundle bundle = new Bundle();
		// The key "chapter" must match the one read in initView, or the screen falls back to top
		// level.
		bundle.putParcelable("chapter", chapter);

		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
