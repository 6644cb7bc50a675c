/*
 * Butter Knife binding that finds the WebView by id in the fragment's view and stores it in
 * courseWb. unbind clears that field and the target.
 */
package com.torvetor.yunxuebao.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Binds CourseIntroFragment's WebView.
 */
public class CourseIntroFragment_ViewBinding<T extends CourseIntroFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if wb_course_intro is missing or is not a WebView.
    target.courseWb = Utils.findRequiredViewAsType(source, R.id.wb_course_intro, "field 'courseWb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseWb = null;

    this.target = null;
  }
}
