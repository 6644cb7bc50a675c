/*
 * Connects MineFragment's annotated views to the inflated layout and routes taps on the info
 * container to gotoLogin. The constructor requires each view to exist with the expected type.
 * unbind nulls the fields and detaches the listener, and may be called only once per instance.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * The container has no field on the fragment; it is kept here only so unbind can remove its
   * listener.
   */
  private View view2131624303;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.notLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_not_login, "field 'notLoginTv'", TextView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nicknameTv'", TextView.class);
    target.examTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'examTypeTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.navRcv = Utils.findRequiredViewAsType(source, R.id.rcv_nav, "field 'navRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_container, "method 'gotoLogin'");
    view2131624303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notLoginTv = null;
    target.nicknameTv = null;
    target.examTypeTv = null;
    target.avatarIv = null;
    target.navRcv = null;

    view2131624303.setOnClickListener(null);
    view2131624303 = null;

    this.target = null;
  }
}
