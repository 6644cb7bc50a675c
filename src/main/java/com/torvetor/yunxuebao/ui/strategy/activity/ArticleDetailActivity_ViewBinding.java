/*
 * Fills four view fields of ArticleDetailActivity from its layout when the binding is built, and
 * sets them back to null on unbind.
 */
package com.torvetor.yunxuebao.ui.strategy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

/**
 * Binds ArticleDetailActivity's title bar, article title, banner image and content WebView.
 */
public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, such as a non-WebView
    // under the content id, throws here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerIv'", ImageView.class);
    target.contentWv = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'contentWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing this.target at the end makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.titleTv = null;
    target.bannerIv = null;
    // After unbind the activity's fields are null, so code that runs later must not use them.
    target.contentWv = null;

    this.target = null;
  }
}
