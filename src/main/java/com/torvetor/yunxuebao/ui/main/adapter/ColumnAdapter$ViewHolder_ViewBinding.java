/*
 * Resolves the container, name and icon views of a ColumnAdapter row's ViewHolder from its item
 * view, and unbind sets them and the stored target back to null. A missing id or a wrong view type
 * makes the constructor throw IllegalStateException naming the field. A second unbind call throws
 * as well.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class ColumnAdapter$ViewHolder_ViewBinding<T extends ColumnAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.ll_container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'nameTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_column_icon, "field 'iconIv'", ImageView.class);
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
