/*
 * Butter Knife binding that stores the ExpandableListView found at elv_question in questionElv.
 * unbind clears that field and the target and may run only once.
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
 * Binds CourseQuestionFragment's grouped question list.
 */
public class CourseQuestionFragment_ViewBinding<T extends CourseQuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if elv_question is absent from the layout or is not an ExpandableListView.
    target.questionElv = Utils.findRequiredViewAsType(source, R.id.elv_question, "field 'questionElv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionElv = null;

    this.target = null;
  }
}
