/*
 * Butter Knife binding for CourseGroupAdapter.ViewHolder. The constructor looks up three views in
 * one child row by id and stores them in the holder. unbind nulls those fields and then drops the
 * holder itself.
 */
package com.torvetor.yunxuebao.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Fills a child row's view fields from the child view, and clears them on unbind.
 */
public class CourseGroupAdapter$ViewHolder_ViewBinding<T extends CourseGroupAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseGroupAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the row layout. The typed variants also
    // throw when the view has another class.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.lockIv = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.nameTv = null;
    target.lockIv = null;

    this.target = null;
  }
}
