/*
 * Butter Knife binding that looks up the title bar and the category RecyclerView in the activity's
 * view and writes them into the activity's fields. unbind nulls both fields and drops the activity
 * reference.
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
 * Binds CategoryActivity's title bar and the top-level category grid.
 */
public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Checked only as RecyclerView, so a RecyclerView subclass in the layout also passes the type
    // check.
    target.categoryRcv = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'categoryRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.categoryRcv = null;

    this.target = null;
  }
}
