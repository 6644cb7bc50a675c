/*
 * Butter Knife binding that writes the title bar and the course RecyclerView into
 * CourseListActivity's fields. unbind nulls them and the activity reference.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

/**
 * Binds CourseListActivity's title bar and course list.
 */
public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Throws if rcv_course is missing or is not a RecyclerView.
    target.courseRcv = Utils.findRequiredViewAsType(source, R.id.rcv_course, "field 'courseRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.courseRcv = null;

    this.target = null;
  }
}
