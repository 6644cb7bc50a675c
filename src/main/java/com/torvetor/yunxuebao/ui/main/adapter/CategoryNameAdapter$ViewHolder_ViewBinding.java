/*
 * Looks up a category row's container and name views when a holder is built, and clears both on
 * unbind so the holder no longer holds them.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Fills the category row's two view fields and clears them on unbind.
 */
public class CategoryNameAdapter$ViewHolder_ViewBinding<T extends CategoryNameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryNameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container is looked up without a type, so any view class is accepted. Both lookups throw
    // if the row lacks the id.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.nameTv = null;

    this.target = null;
  }
}
