/*
 * Connects a UserInfoActivity to its layout. The constructor finds the title bar, avatar row,
 * nickname field and avatar image in the given root view, stores them in the activity's fields and
 * sends avatar-row clicks to showPicPicker. unbind undoes this by nulling those fields, removing
 * the click listener and dropping the activity, and a second unbind call throws.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same row view that received it.
   */
  private View view2131624232;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // A required lookup throws if this id is missing from the layout, so a layout change fails
    // here and not later.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'avatarRl' and method 'showPicPicker'");
    target.avatarRl = Utils.castView(view, R.id.rl_avatar, "field 'avatarRl'", RelativeLayout.class);
    view2131624232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicPicker(p0);
      }
    });
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nicknameEt'", EditText.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.avatarRl = null;
    target.nicknameEt = null;
    target.avatarIv = null;

    view2131624232.setOnClickListener(null);
    view2131624232 = null;

    this.target = null;
  }
}
