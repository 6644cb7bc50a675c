/*
 * Wires UpdatePasswordActivity's title bar, three password fields and confirm button into its
 * fields, and sends the button's clicks to confirm(). The constructor looks up every id in the
 * source view, and a missing id or a view of the wrong type throws. unbind then clears each field
 * and detaches the listener. A second unbind call throws, because target is already null.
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
 * Binds UpdatePasswordActivity's title bar, three password fields and confirm button, and routes
 * the button's click to confirm.
 */
public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was set on.
   */
  private View confirmView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'oldPasswordEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPasswordEt'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so the
    // exception for a missing view points at each use.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops further clicks until the main looper has run its re-enable
    // post, so a quick double tap calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.oldPasswordEt = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.confirmBtn = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
