/*
 * Resolves the eight views of a CourseAdapter row's ViewHolder, from the container to the buy
 * button, out of its item view and stores them on the target. unbind sets each of them, and the
 * stored target, back to null.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class CourseAdapter$ViewHolder_ViewBinding<T extends CourseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException naming the quoted field when the id is missing or the
    // view has another class, so the layout must keep all these ids.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro, "field 'goodsIntroTv'", TextView.class);
    target.goodsExplainerTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_explainer, "field 'goodsExplainerTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPriceTv'", TextView.class);
    target.buyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'buyCountTv'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'buyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.goodsIntroTv = null;
    target.goodsExplainerTv = null;
    target.goodsPriceTv = null;
    target.buyCountTv = null;
    target.buyBtn = null;

    this.target = null;
  }
}
