/*
 * Lists the chapters returned by queryWrongChapters in one unpaged request, with refresh and
 * load-more turned off. The presenter delivers the rows to bindWrongChapters and drives the
 * loading dialog and error toasts. A tap looks up the chapter at that position in the adapter and
 * opens the next screen for it, as the click handler's comment describes.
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
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.adapter.WrongChapterAdapter;
import com.torvetor.yunxuebao.ui.main.contract.WrongQuestionContract;
import com.torvetor.yunxuebao.ui.main.model.WrongQuestionModel;
import com.torvetor.yunxuebao.ui.main.presenter.WrongQuestionPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

public class WrongQuestionActivity extends BaseActivity<WrongQuestionPresenter, WrongQuestionModel> implements WrongQuestionContract.View {
	/**
	 * The click handler reads rows from this adapter, so it must be assigned before the list can
	 * be tapped.
	 */
	WrongChapterAdapter wrongChapterAdapter;

	@BindView(R.id.title_bar)
	TitleBar titleBar;

	@BindView(R.id.rcv_wrong_question)
	XRecyclerView wrongQuestionRvc;

	/**
	 * Set in initView and passed to the single query.
	 */
	UserInfo loginUser;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wrong_question;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);

	}

	@Override
	public void initView() {
		initDefTitleBarLeftImage(titleBar);

		loginUser = getLoginUser();

		wrongChapterAdapter = new WrongChapterAdapter(this, new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The position passed in is used as an index into the adapter's rows.
				Chapter chapter = wrongChapterAdapter.get(position);
				// 章节是否还有子章节
				if (chapter.hasChildren()) {
					// Nested chapters go to ChildWrongQuestionActivity rather than to another
					// instance of this screen. Leaves open the question screen with SOURCE_WRONG.
					ChildWrongQuestionActivity.startAction(WrongQuestionActivity.this, chapter);
				} else {
					QuestionDetailActivity.startAction(WrongQuestionActivity.this, QuestionDetailActivity.SOURCE_WRONG, chapter);
				}
			}
		});

		wrongQuestionRvc.setLayoutManager(new LinearLayoutManager(this));
		wrongQuestionRvc.addItemDecoration(new RecycleViewDivider(this,
				LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(1), ContextCompat.getColor(this, R.color.colorMinorBackground)));
		wrongQuestionRvc.setAdapter(wrongChapterAdapter);

		// The whole list arrives in one call, so the list's refresh and load-more gestures stay
		// off.
		wrongQuestionRvc.setEnabled(false);
		wrongQuestionRvc.setPullRefreshEnabled(false);
		wrongQuestionRvc.setLoadingMoreEnabled(false);

		mPresenter.queryWrongChapters(loginUser);
	}

	/**
	 * Replaces the adapter's rows with the result of the single query.
	 */
	public void bindWrongChapters(List<Chapter> chapters) {
		wrongChapterAdapter.setData(chapters);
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
	}

	/**
	 * Starts the screen without extras; initView needs only the logged-in user.
	 */
	public static void startActoin(Activity activity) {
		Intent intent = new Intent(activity, WrongQuestionActivity.class);
		activity.startActivity(intent);
	}
}
