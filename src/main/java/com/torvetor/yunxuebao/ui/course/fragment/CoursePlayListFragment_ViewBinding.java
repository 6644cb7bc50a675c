/*
 * Butter Knife binding that stores the ExpandableListView found at elv_play in playElv. unbind
 * clears that field and the target and may run only once.
 */
package com.torvetor.yunxuebao.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Binds CoursePlayListFragment's grouped broadcast list.
 */
public class CoursePlayListFragment_ViewBinding<T extends CoursePlayListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoursePlayListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if elv_play is absent from the layout or holds another view type.
    target.playElv = Utils.findRequiredViewAsType(source, R.id.elv_play, "field 'playElv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playElv = null;

    this.target = null;
  }
}
