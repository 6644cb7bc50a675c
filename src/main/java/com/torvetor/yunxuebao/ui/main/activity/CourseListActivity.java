/*
 * Lists the courses for the "sourceId" extra in a plain RecyclerView, loaded once with no paging
 * or refresh. The adapter reports which child view was tapped. The buy button opens order payment
 * with the course converted by toGoods, and the item container opens the product detail screen
 * marked SOURCE_HOT_COURSE. The presenter reports back through showLoading, stopLoading,
 * bindCourses and showErrorTip.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.ui.main.adapter.CourseAdapter;
import com.torvetor.yunxuebao.ui.main.contract.CourseListContract;
import com.torvetor.yunxuebao.ui.main.model.CourseListModel;
import com.torvetor.yunxuebao.ui.main.presenter.CourseListPresenter;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

/**
 * 课程列表
 */

public class CourseListActivity
		extends BaseActivity<CourseListPresenter, CourseListModel> implements CourseListContract.View {
	@BindView(R.id.title_bar) TitleBar titleBar;
	@BindView(R.id.rcv_course) RecyclerView courseRcv;

	/**
	 * Null if the screen was started without the extra. It is passed to the presenter as it is.
	 */
	String sourceId;
	CourseAdapter courseAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_course_list;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		initDefTitleBarLeftImage(titleBar);
		sourceId = getIntent().getStringExtra("sourceId");
		courseRcv.setLayoutManager(new LinearLayoutManager(this));
		courseAdapter = new CourseAdapter(this, new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Course course = courseAdapter.get(position);
				// Dispatch goes by the id of the tapped view, not the position. Taps on any other
				// child view do nothing.
				switch (view.getId()) {
					case R.id.btn_buy:
						OrderPayActivity.startAction(CourseListActivity.this, course.toGoods());
						break;
					case R.id.container:
						MyProductDetailActivity.startAction(CourseListActivity.this, course, MyProductDetailActivity.SOURCE_HOT_COURSE);
						break;
				}
			}
		});
		courseRcv.setAdapter(courseAdapter);
		// This single query is the only load, because the list has no refresh or load-more.
		mPresenter.queryCoursesBySourceId(sourceId, loginUser);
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
		showShortToast(msg);
	}

	@Override
	public void bindCourses(List<Course> courses) {
		// Replaces the adapter's list with the full result.
		courseAdapter.setData(courses);
	}

	/**
	 * The "sourceId" key must match the one read in initView.
	 */
	public static void startAction(Activity activity, String sourceId) {
		Intent intent = new Intent(activity, CourseListActivity.class);
		intent.putExtra("sourceId", sourceId);
		activity.startActivity(intent);
	}
}
