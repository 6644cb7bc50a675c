/*
 * Binds RegisterActivity's title bar, four text fields and two buttons from an inflated layout.
 * Taps on the send-captcha and register buttons are sent to sendSmsCaptcha and register. The two
 * clickable views are also kept here so unbind can remove their listeners after clearing the
 * activity's fields.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind sees null and throws.
   */
  protected T target;

  private View sendCaptchaView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.userMobileEt = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'userMobileEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.comfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'comfirmPasswordEt'", EditText.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'captchaEt'", EditText.class);
    View view;
    // A single lookup supplies both the button field and its click target, and the description
    // names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'sendCaptchaBtn' and method 'sendSmsCaptcha'");
    target.sendCaptchaBtn = Utils.castView(view, R.id.btn_send_captcha, "field 'sendCaptchaBtn'", Button.class);
    sendCaptchaView = view;
    // The debouncing listener collapses rapid repeat taps, on top of the button being disabled by
    // sendSmsCaptcha itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'register'");
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.userMobileEt = null;
    target.passwordEt = null;
    target.comfirmPasswordEt = null;
    target.captchaEt = null;
    target.sendCaptchaBtn = null;
    target.registerBtn = null;

    // Listeners are detached because the anonymous handlers hold target, which would keep the
    // activity reachable.
    sendCaptchaView.setOnClickListener(null);
    sendCaptchaView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
