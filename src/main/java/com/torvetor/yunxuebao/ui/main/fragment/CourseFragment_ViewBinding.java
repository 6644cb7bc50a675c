/*
 * Looks up CourseFragment's course list and banner in its root view, and clears both fields on
 * unbind so the fragment no longer holds the views.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.youth.banner.Banner;

/**
 * Binds CourseFragment's course list and ad banner.
 */
public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view there is not of the named class.
    target.courseRcv = Utils.findRequiredViewAsType(source, R.id.rcv_course, "field 'courseRcv'", XRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseRcv = null;
    target.banner = null;

    this.target = null;
  }
}
