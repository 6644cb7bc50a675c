/*
 * Lists the child chapters of the chapter in the "chapter" extra for the wrong-question area, as a
 * paged list that the presenter fills through bindChapters and that pull-to-refresh and load-more
 * extend via pageNo. Tapping an item with children opens this screen again one level deeper. A
 * leaf opens the question screen. Items open regardless of their free state, and there is no event
 * subscription or popup.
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
import com.torvetor.yunxuebao.ui.main.contract.ChildWrongQuestionContract;
import com.torvetor.yunxuebao.ui.main.model.ChildWrongQuestionModel;
import com.torvetor.yunxuebao.ui.main.presenter.ChildWrongQuestionPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

/**
 * 子错题
 */

public class ChildWrongQuestionActivity
		extends BaseActivity<ChildWrongQuestionPresenter, ChildWrongQuestionModel> implements ChildWrongQuestionContract.View {

	@BindView(R.id.title_bar) TitleBar titleBar;
	@BindView(R.id.rcv_section) XRecyclerView sectionRcv;

	/**
	 * Its id is the father id of every query. If the "chapter" extra is missing, setting the title
	 * in initView throws.
	 */
	Chapter currChapter;
	UserInfo loginUser;

	ChapterAdapter chapterAdapter;
	/**
	 * Page last requested. It starts at 1, returns to 1 on refresh and is advanced before
	 * load-more. bindChapters and showErrorTip read it.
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
				// Only hasChildren decides the path. The item's free state is not checked on this
				// screen.
				if (chapter.hasChildren()) {
					ChildWrongQuestionActivity.startAction(ChildWrongQuestionActivity.this, chapter);
				}
				else {
					// SOURCE_WRONG is what this screen passes for leaves. The collect screens pass
					// SOURCE_COLLECT and the chapter screen passes SOURCE_CHAPTER.
					QuestionDetailActivity.startAction(ChildWrongQuestionActivity.this, QuestionDetailActivity.SOURCE_WRONG, chapter);
				}
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		// VERTICAL is also LinearLayoutManager's default, so the list lays out as on the other
		// chapter screens.
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		sectionRcv.setLayoutManager(layoutManager);
		sectionRcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(1),
				ContextCompat.getColor(this, R.color.colorMinorBackground)));
		sectionRcv.setAdapter(chapterAdapter);
		sectionRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Reset before the request, so the returned list is handled as page 1.
				pageNo = 1;
				loadData(pageNo);
			}

			@Override
			public void onLoadMore() {
				// The field advances before the request. If page 1 is shown, load-more asks for
				// page 2 and pageNo already holds 2 when the result arrives.
				loadData(++pageNo);
			}
		});
		loadData(pageNo);
	}


	private void loadData(int pageNo) {
		// The whole login user goes to the presenter along with the father id and page.
		mPresenter.queryChaptersByFather(currChapter.id, pageNo, loginUser);
	}

	@Override
	public void showLoading(String title) {
		startProgressDialog(title);

	}

	@Override
	public void stopLoading() {
		// Closes the progress dialog only.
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
	 * The "chapter" key must match the one read in initView. The method is also used from this
	 * screen to open nested levels.
	 */
	public static void startAction(Activity activity, Chapter chapter) {
		Intent intent = new Intent(activity, ChildWrongQuestionActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("chapter", chapter);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
