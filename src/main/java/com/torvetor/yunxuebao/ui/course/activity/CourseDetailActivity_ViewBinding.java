/*
 * Connects CourseDetailActivity's annotated fields to the views in its layout and clears them
 * again. The constructor looks up each view by id, checks its type and assigns it to the matching
 * field on the target. unbind sets all those fields back to null and then drops the target, so it
 * works only once.
 */
package com.torvetor.yunxuebao.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  /**
   * Holds the activity while bindings are active. Set to null by unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public CourseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.previewIv = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'previewIv'", ImageView.class);
    target.buyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'buyCountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.navTab = Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'navTab'", TabLayout.class);
    target.courseVp = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'courseVp'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field keeps the activity from holding its views after unbinding.
    target.titleBar = null;
    target.nameTv = null;
    target.previewIv = null;
    target.buyCountTv = null;
    target.statusTv = null;
    target.navTab = null;
    target.courseVp = null;

    this.target = null;
  }
}
