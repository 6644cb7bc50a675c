/*
 * Fills the container, name text and icon image fields of a MineNavAdapter.ViewHolder from the
 * given item view, and throws if any of the three ids is absent. unbind nulls the fields and the
 * holder reference, and a second unbind call throws IllegalStateException.
 */
package com.torvetor.yunxuebao.ui.ucenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class MineNavAdapter$ViewHolder_ViewBinding<T extends MineNavAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineNavAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container stays a plain View with no cast, because the adapter only sets a click
    // listener on it.
    target.container = Utils.findRequiredView(source, R.id.rl_nav_container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_name, "field 'nameTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_nav_icon, "field 'iconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.nameTv = null;
    target.iconIv = null;

    this.target = null;
  }
}
