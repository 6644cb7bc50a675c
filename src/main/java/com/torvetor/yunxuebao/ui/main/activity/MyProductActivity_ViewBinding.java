/*
 * Butter Knife binding that writes the title bar and an XRecyclerView into MyProductActivity's
 * fields. unbind clears them and the activity reference.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

/**
 * Binds MyProductActivity's title bar and its paged course list.
 */
public class MyProductActivity_ViewBinding<T extends MyProductActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // CourseListActivity's binding also uses the id rcv_course, but here the view must be an
    // XRecyclerView or the lookup throws.
    target.courseRcv = Utils.findRequiredViewAsType(source, R.id.rcv_course, "field 'courseRcv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.courseRcv = null;

    this.target = null;
  }
}
