/*
 * Butter Knife binding that writes the title bar and two RecyclerViews from the activity's layout
 * into its fields. unbind clears all three fields and the activity reference.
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
 * Binds ChildCategoryActivity's title bar and its left (second level) and right (third level) lists.
 */
public class ChildCategoryActivity_ViewBinding<T extends ChildCategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Each lookup throws if its id is missing or the view is not a RecyclerView, so the layout
    // must contain both list ids.
    target.leftCategoryRcv = Utils.findRequiredViewAsType(source, R.id.rcv_category_left, "field 'leftCategoryRcv'", RecyclerView.class);
    target.rightCategoryRcv = Utils.findRequiredViewAsType(source, R.id.rcv_category_right, "field 'rightCategoryRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.leftCategoryRcv = null;
    target.rightCategoryRcv = null;

    // Drops the binding's own reference to the activity, after its fields are cleared.
    this.target = null;
  }
}
