/*
 * Runs once per ViewHolder, from its constructor, and sets the three fields that ArticleAdapter's
 * onBindViewHolder then uses on every bind.
 */
package com.torvetor.yunxuebao.ui.strategy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Fills the article row's view fields from the item view, and clears them on unbind.
 */
public class ArticleAdapter$ViewHolder_ViewBinding<T extends ArticleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container is found without a type check, since it is used only as a View for the row
    // click. The banner and title lookups also check the class.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the holder is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.bannerIv = null;
    target.titleTv = null;

    this.target = null;
  }
}
