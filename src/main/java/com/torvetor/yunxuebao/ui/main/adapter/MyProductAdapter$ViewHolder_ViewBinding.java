/*
 * Resolves seven views of a MyProductAdapter row's ViewHolder out of its item view and stores them
 * on the target. unbind sets each of them back to null and drops the target.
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

public class MyProductAdapter$ViewHolder_ViewBinding<T extends MyProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyProductAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class than the one passed,
    // throws IllegalStateException naming the quoted field at construction.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro, "field 'goodsIntroTv'", TextView.class);
    target.goodsExplainerTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_explainer, "field 'goodsExplainerTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPriceTv'", TextView.class);
    target.buyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'buyCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.goodsIntroTv = null;
    target.goodsExplainerTv = null;
    target.goodsPriceTv = null;
    target.buyCountTv = null;

    this.target = null;
  }
}
