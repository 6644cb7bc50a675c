/*
 * Shows the sub-chapters of the chapter passed in the "chapter" extra as a paged list that the
 * presenter fills through bindChapters, with pull-to-refresh and load-more driven by the pageNo
 * field. Tapping a free item opens this screen again one level deeper, or the question screen for
 * a leaf. Tapping a non-free item opens a centred contact popup and dims the window until the
 * popup is dismissed. A sticky TestEvent with position 1 sets eventWhat, and the next onResume
 * reloads page 1. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.event.TestEvent;
import com.torvetor.yunxuebao.ui.main.adapter.ChapterAdapter;
import com.torvetor.yunxuebao.ui.main.contract.ChildChapterContract;
import com.torvetor.yunxuebao.ui.main.model.ChildChapterModel;
import com.torvetor.yunxuebao.ui.main.presenter.ChildChapterPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.QQUtils;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.utils.SPUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.RecycleViewDivider;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 子章节界面
 */

public class ChildChapterActivity
		extends BaseActivity<ChildChapterPresenter, ChildChapterModel> implements ChildChapterContract.View, PopupWindow.OnDismissListener {

	@BindView(R.id.title_bar) TitleBar titleBar;
	@BindView(R.id.rcv_section) XRecyclerView sectionRcv;

	/**
	 * Read from the intent in initView, and its id is the father id of every query. If the
	 * "chapter" extra is missing, getParcelableExtra returns null and setting the title throws.
	 */
	Chapter currChapter;
	UserInfo loginUser;
	ChapterAdapter chapterAdapter;
	/**
	 * Page last requested. It starts at 1, is reset to 1 on refresh and is advanced before a
	 * load-more request. bindChapters and showErrorTip read it to decide how to apply a result.
	 */
	int pageNo = 1;
	/**
	 * 0 means no reload is pending. onEvent sets it to 1, and onResume consumes it and clears it.
	 */
	int eventWhat = 0;
	/**
	 * Stays null until the first tap on a non-free item, and is replaced by a new popup each time
	 * one is opened.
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
		// Because onEvent is a sticky subscriber, registering also delivers the latest TestEvent
		// posted before this call, if there is one.
		EventBus.getDefault().register(this);
		currChapter = getIntent().getParcelableExtra("chapter");
		titleBar.getTitleTv().setText(currChapter.chapterName);
		loginUser = getLoginUser();
		chapterAdapter = new ChapterAdapter(this, new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Chapter chapter = chapterAdapter.get(position);
				// The free check comes first, so a non-free chapter opens the popup even when it
				// has children.
				if (!chapter.isFree()) {
					openQqPopupWindow(view);
				}
				else {
					if (chapter.hasChildren()) {
						ChildChapterActivity.startAction(ChildChapterActivity.this, chapter);
					}
					else {
						QuestionDetailActivity.startAction(ChildChapterActivity.this, QuestionDetailActivity.SOURCE_CHAPTER, chapter);
					}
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
				// The field is reset before the request, so bindChapters sees page 1 when the
				// result arrives.
				pageNo = 1;
				loadData(pageNo);
			}

			@Override
			public void onLoadMore() {
				// Pre-increment keeps the field equal to the page in flight. After page 2 is
				// shown, a load-more sets pageNo to 3 and requests page 3.
				loadData(++pageNo);
			}
		});
		loadData(pageNo);
	}

	/**
	 * Only position 1 has an effect. A null event or any other position leaves eventWhat
	 * unchanged, and the reload waits for onResume instead of running here.
	 */
	@Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
	public void onEvent(TestEvent event) {
		if (event != null) {
			if (event.getPosition() == 1) {
				eventWhat = 1;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1, as a refresh does.
		if (eventWhat == 1) {
			pageNo = 1;
			loadData(pageNo);
			eventWhat = 0;
		}
	}

	private void loadData(int pageNo) {
		// Needs both currChapter and loginUser to be non-null. The user's id and token go with the
		// father id and page number.
		mPresenter.queryChaptersByFather(currChapter.id, loginUser.id, pageNo, loginUser.token);
	}

	@Override
	public void showLoading(String title) {
		startProgressDialog(title);

	}

	@Override
	public void stopLoading() {
		// The pull-refresh header is ended only while the list is visible on screen. The progress
		// dialog is closed in every case.
		if (sectionRcv.isShown()) {
			sectionRcv.refreshComplete();
		}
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
	 * 打开QQ联系弹窗界面
	 */
	private void openQqPopupWindow(View v) {
		// A new popup is built only when none exists or the previous one is no longer showing, so
		// taps while it is open do nothing.
		if (null == popupWindow || !popupWindow.isShowing()) {
			View view = LayoutInflater.from(this).inflate(R.layout.popup_qq_2, null);

			TextView qqTv = view.findViewById(R.id.tv_qq);
			// The stored "qq" preference replaces the text from the layout only when it is
			// non-empty. Otherwise the layout's own text stays.
			String qq = SPUtils.getSharedStringData(this, "qq");
			if (StringUtils.isNotEmpty(qq)) {
				qqTv.setText(qq);
			}

			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// 设置PopupWindow是否能响应外部点击事件
			popupWindow.setOutsideTouchable(true);
			// 设置PopupWindow是否能响应点击事件
			popupWindow.setFocusable(true);
			popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

			// The listener restores full window opacity when the popup closes, whether by an
			// outside tap or otherwise.
			popupWindow.setOnDismissListener(this);
			setOnPopupViewClick(view);
			// Dims the activity to half opacity while the popup shows. onDismiss sets it back to
			// 1.
			setBackgroundAlpha(0.5f);
		}
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		// Alpha runs from 0 (transparent) to 1 (opaque) for the whole activity window, and the
		// change takes effect only when the attributes are set back.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * 设置按钮点击事件
	 */
	private void setOnPopupViewClick(View view) {

		Button openQqBtn = view.findViewById(R.id.btn_open_qq);

		openQqBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShortToast("打开QQ");
				String qq = "12345678";
				// The chat link is started only if the client is reported installed and the intent
				// resolves. If it is installed but the intent does not resolve, only the first
				// toast appears.
				if (QQUtils.isQQClientAvailable(ChildChapterActivity.this)) {
					final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
					if (QQUtils.isValidIntent(ChildChapterActivity.this, intent)) {
						startActivity(intent);
					}
				}
				else {
					showShortToast("您的手机还未安装QQ哦~");
				}
			}
		});

	}

	@Override
	public void onDismiss() {
		setBackgroundAlpha(1f);
	}

	/**
	 * Used by other screens and by this screen for nested levels. The "chapter" key must match the
	 * one read in initView.
	 */
	public static void startAction(Activity activity, Chapter chapter) {
		Intent intent = new Intent(activity, ChildChapterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("chapter", chapter);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in initView.
		EventBus.getDefault().unregister(this);
	}
}
