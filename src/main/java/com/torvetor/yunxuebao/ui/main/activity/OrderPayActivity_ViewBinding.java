/*
 * Connects OrderPayActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id in source and stores it in the target's field. For the three payment-choice
 * images and the submit button, it also attaches a listener that calls the matching target method.
 * unbind reverses all of this and works only once per instance, because it clears target at the
 * end.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and a second unbind detects that
   * null.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as in the target's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View alipaySelectView;

  private View wechatSelectView;

  private View actKeySelectView;

  private View submitView;

  /**
   * Must run on the main thread. findRequiredView and findRequiredViewAsType throw if an id is
   * missing from source, and the AsType form also throws if the view has another class. The quoted
   * text names the field and method in that error.
   */
  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target's field, kept in
    // a private field, then given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro, "field 'goodsIntroTv'", TextView.class);
    target.goodsExplainerTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_explainer, "field 'goodsExplainerTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPriceTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'payPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'alipaySelectIv' and method 'alipaySelected'");
    target.alipaySelectIv = Utils.castView(view, R.id.iv_alipay_select, "field 'alipaySelectIv'", ImageView.class);
    alipaySelectView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap calls alipaySelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipaySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_select, "field 'wechatSelectIv' and method 'wechatSelected'");
    target.wechatSelectIv = Utils.castView(view, R.id.iv_wechat_select, "field 'wechatSelectIv'", ImageView.class);
    wechatSelectView = view;
    // Same pattern as the previous image, routed to wechatSelected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_act_key_select, "field 'actKeySelectIv' and method 'actKeySelected'");
    target.actKeySelectIv = Utils.castView(view, R.id.iv_act_key_select, "field 'actKeySelectIv'", ImageView.class);
    actKeySelectView = view;
    // Same pattern again, routed to actKeySelected; the key text itself is read from actKeyEdit,
    // bound just below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actKeySelected();
      }
    });
    target.actKeyEdit = Utils.findRequiredViewAsType(source, R.id.et_act_key, "field 'actKeyEdit'", EditText.class);
    target.alipayBoxRl = Utils.findRequiredViewAsType(source, R.id.rl_alipay_box, "field 'alipayBoxRl'", RelativeLayout.class);
    target.alipayDividerVi = Utils.findRequiredView(source, R.id.vi_wxpay_divider, "field 'alipayDividerVi'");
    target.wxpayBoxRl = Utils.findRequiredViewAsType(source, R.id.rl_wxpay_box, "field 'wxpayBoxRl'", RelativeLayout.class);
    target.wxpayDividerVi = Utils.findRequiredView(source, R.id.vi_alipay_divider, "field 'wxpayDividerVi'");
    target.actKeyBoxRl = Utils.findRequiredViewAsType(source, R.id.rl_act_key_box, "field 'actKeyBoxRl'", RelativeLayout.class);
    // Submit is bound last and, like the payment images, reaches confirmPay only through the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'confirmPay'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.goodsIv = null;
    target.goodsNameTv = null;
    target.goodsIntroTv = null;
    target.goodsExplainerTv = null;
    target.goodsPriceTv = null;
    target.payPriceTv = null;
    target.alipaySelectIv = null;
    target.wechatSelectIv = null;
    target.actKeySelectIv = null;
    target.actKeyEdit = null;
    target.alipayBoxRl = null;
    target.alipayDividerVi = null;
    target.wxpayBoxRl = null;
    target.wxpayDividerVi = null;
    target.actKeyBoxRl = null;
    target.submitBtn = null;

    // Listeners are removed through the saved views, because the target's fields were nulled just
    // above.
    alipaySelectView.setOnClickListener(null);
    alipaySelectView = null;
    wechatSelectView.setOnClickListener(null);
    wechatSelectView = null;
    actKeySelectView.setOnClickListener(null);
    actKeySelectView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Setting target to null is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
