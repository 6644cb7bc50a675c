/*
 * Looks up five views in StrategyFragment's root view, each by id and class, and clears them on
 * unbind. The fields are usable only between the construction of this binding and unbind.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.youth.banner.Banner;

/**
 * Binds StrategyFragment's banner, column tabs and pager, exam name and countdown box row.
 */
public class StrategyFragment_ViewBinding<T extends StrategyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StrategyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view there has another
    // class. A layout change therefore shows up at bind time rather than as a later null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.folderTab = Utils.findRequiredViewAsType(source, R.id.tab_folder, "field 'folderTab'", TabLayout.class);
    target.folderVp = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'folderVp'", ViewPager.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.daysContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_days_container, "field 'daysContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; this null check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.folderTab = null;
    target.folderVp = null;
    target.nameTv = null;
    target.daysContainerLl = null;

    this.target = null;
  }
}
