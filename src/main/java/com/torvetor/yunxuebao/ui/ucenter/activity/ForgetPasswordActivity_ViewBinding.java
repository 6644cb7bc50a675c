/*
 * All lookups happen once, in the constructor, and each throws if its id is missing or the view
 * has another class. The two button views are kept in this binding as well as in the activity's
 * fields. unbind nulls those fields, but it still needs the views to detach their click listeners.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

/**
 * Binds ForgetPasswordActivity's six view fields and routes clicks to sendSmsCaptcha and confirm.
 */
public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View sendCaptchaView;

  private View confirmView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The view is fetched without a type first so it can both be cast into the field and get the
    // click listener. The description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'sendCaptchaBtn' and method 'sendSmsCaptcha'");
    target.sendCaptchaBtn = Utils.castView(view, R.id.btn_send_captcha, "field 'sendCaptchaBtn'", Button.class);
    sendCaptchaView = view;
    // The debouncing listener ignores taps that come right after a handled one until its queued
    // re-enable runs, so a quick double tap does not call sendSmsCaptcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.userMobileEt = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'userMobileEt'", EditText.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'captchaEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sendCaptchaBtn = null;
    target.confirmBtn = null;
    target.userMobileEt = null;
    target.captchaEt = null;
    target.passwordEt = null;

    // Removing the listeners stops a later tap from calling into the activity once it is unbound.
    sendCaptchaView.setOnClickListener(null);
    sendCaptchaView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
