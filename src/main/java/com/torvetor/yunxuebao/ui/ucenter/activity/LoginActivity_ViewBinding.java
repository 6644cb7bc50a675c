/*
 * Connects a LoginActivity's widget fields to views found in an inflated layout and sends clicks
 * on the forgot-password link, the register link and the login button to the activity's matching
 * methods. The constructor fills the activity's fields and also keeps the three clickable views in
 * its own fields, so that unbind can detach their listeners later. Calling unbind empties all of
 * these references, and calling it a second time throws.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  protected T target;

  private View forgetPasswordView;

  private View registerView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.userMobileEt = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'userMobileEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    View view;
    // One lookup feeds both the field and the click handler, and the description names both so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_link_forget_password, "field 'forgetPasswordLinkTv' and method 'gotoForgetPassword'");
    target.forgetPasswordLinkTv = Utils.castView(view, R.id.tv_link_forget_password, "field 'forgetPasswordLinkTv'", TextView.class);
    forgetPasswordView = view;
    // ButterKnife's debouncing listener lets a quick double tap reach gotoForgetPassword only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_register, "field 'registerLinkTv' and method 'gotoRegister'");
    target.registerLinkTv = Utils.castView(view, R.id.tv_link_register, "field 'registerLinkTv'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard fails because this.target is nulled at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userMobileEt = null;
    target.passwordEt = null;
    target.forgetPasswordLinkTv = null;
    target.registerLinkTv = null;
    target.loginBtn = null;
    target.titleBar = null;

    // The listeners are removed because the anonymous handlers capture target, and leaving them
    // would keep the activity reachable from its views.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
