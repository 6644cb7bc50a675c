/*
 * Binds SettingActivity's three setting rows, its logout button and its title bar from an inflated
 * layout. Taps on the rows and the button are sent to gotoUpdatePassword, clearCache, gotoAboutUs
 * and logout. The four clickable views are kept in this object's fields so unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled last by unbind, so it also marks whether bindings are
   * active.
   */
  protected T target;

  private View updatePasswordView;

  private View clearCacheView;

  private View aboutUsView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used both for the typed field and for the
    // listener. The description names both so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_update_password, "field 'updatePasswordRl' and method 'gotoUpdatePassword'");
    target.updatePasswordRl = Utils.castView(view, R.id.rl_update_password, "field 'updatePasswordRl'", RelativeLayout.class);
    updatePasswordView = view;
    // The debouncing listener makes a quick double tap open the change-password screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUpdatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'clearCacheRl' and method 'clearCache'");
    target.clearCacheRl = Utils.castView(view, R.id.rl_clear_cache, "field 'clearCacheRl'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'aboutUsRl' and method 'gotoAboutUs'");
    target.aboutUsRl = Utils.castView(view, R.id.rl_about_us, "field 'aboutUsRl'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'logoutBtn' and method 'logout'");
    target.logoutBtn = Utils.castView(view, R.id.btn_logout, "field 'logoutBtn'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // The title bar is bound last and only as a field, because no click method is tied to it here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at this check because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updatePasswordRl = null;
    target.clearCacheRl = null;
    target.aboutUsRl = null;
    target.logoutBtn = null;
    target.titleBar = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable after unbind.
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
