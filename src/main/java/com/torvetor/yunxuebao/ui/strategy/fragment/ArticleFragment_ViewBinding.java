/*
 * Looks up ArticleFragment's article list when the binding is built, and clears it on unbind,
 * after which the field is null.
 */
package com.torvetor.yunxuebao.ui.strategy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;

/**
 * Binds ArticleFragment's article list.
 */
public class ArticleFragment_ViewBinding<T extends ArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view there is not an XRecyclerView.
    target.articleRcv = Utils.findRequiredViewAsType(source, R.id.rcv_article, "field 'articleRcv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleRcv = null;

    this.target = null;
  }
}
