/*
 * Shows a screen with the standard back-arrow title bar and the app's version name, read through
 * AppUtils. It has no presenter or model, so initPresenter does nothing.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.utils.AppUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class AboutUsActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  TitleBar titleBar;

  @BindView(R.id.tv_ver)
  TextView verTv;

  @Override
  public int getLayoutId() {
    return R.layout.activity_about_us;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    initDefTitleBarLeftImage(titleBar);
    verTv.setText(AppUtils.getVersionName(this));
  }

  /**
   * Opened with no extras; the screen needs no input.
   */
  public static void startAction(Activity activity) {
    Intent intent = new Intent(activity, AboutUsActivity.class);
    activity.startActivity(intent);
  }
}
