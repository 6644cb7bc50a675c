/*
 * Copies two views from the inflated layout into the activity's fields in the constructor and sets
 * those fields back to null in unbind. The views themselves are not touched. The binding holds the
 * target only from construction until unbind.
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
 * Binds ChildChapterActivity's title bar and list. findRequiredViewAsType throws if either id is missing from the
 * layout or has another view type.
 */
public class ChildChapterActivity_ViewBinding<T extends ChildChapterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildChapterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups search beneath source, so the layout has to be set before this constructor
    // runs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sectionRcv = Utils.findRequiredViewAsType(source, R.id.rcv_section, "field 'sectionRcv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sectionRcv = null;

    this.target = null;
  }
}
