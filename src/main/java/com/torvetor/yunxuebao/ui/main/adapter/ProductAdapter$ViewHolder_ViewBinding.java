/*
 * Resolves a ProductAdapter row's container, title, begin, quantity and lock views from its item
 * view into the ViewHolder. unbind sets them, and the stored target, back to null, and throws if
 * called a second time.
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

public class ProductAdapter$ViewHolder_ViewBinding<T extends ProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field, so the item layout must define all five ids.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameTv'", TextView.class);
    target.beginTv = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'beginTv'", TextView.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'quantityTv'", TextView.class);
    target.lockIv = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.nameTv = null;
    target.beginTv = null;
    target.quantityTv = null;
    target.lockIv = null;

    this.target = null;
  }
}
