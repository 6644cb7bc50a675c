/*
 * Binds PaySuccessActivity's three display views into its fields and attaches debounced click
 * listeners that call backHome and study. The two buttons are kept only in this object, since the
 * activity has no fields for them. unbind uses them to remove the listeners.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View backHomeView;

  private View studyView;

  /**
   * Must run on the main thread. Throws if any of the five ids is missing from source, or if a
   * display view has the wrong class.
   */
  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payPriceInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_info, "field 'payPriceInfoTv'", TextView.class);
    target.buyInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'buyInfoTv'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'backHome'");
    backHomeView = view;
    // A fast double tap reaches backHome once, because the debouncing listener drops clicks until
    // its next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study, "method 'study'");
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.study();
      }
    });
  }

  /**
   * Nulls the three fields, detaches both listeners and clears target; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payPriceInfoTv = null;
    target.buyInfoTv = null;
    target.goodsIv = null;

    backHomeView.setOnClickListener(null);
    backHomeView = null;
    studyView.setOnClickListener(null);
    studyView = null;

    this.target = null;
  }
}
