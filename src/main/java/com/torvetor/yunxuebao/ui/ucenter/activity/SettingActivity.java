/*
 * Runs the settings screen, which has no presenter or model. Its rows open the change-password and
 * about screens directly. Clearing the cache and logging out each ask for confirmation in a dialog
 * first. Click handling comes from the generated binding, and the back arrow is set up by the base
 * class helper.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.utils.CacheUtils;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rl_update_password)
    RelativeLayout updatePasswordRl;

    @BindView(R.id.rl_clear_cache)
    RelativeLayout clearCacheRl;

    @BindView(R.id.rl_about_us)
    RelativeLayout aboutUsRl;

    @BindView(R.id.btn_logout)
    Button logoutBtn;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Left empty because this screen uses no presenter or model.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initDefTitleBarLeftImage(titleBar);
    }

    @OnClick(R.id.rl_update_password)
    public void gotoUpdatePassword() {
        UpdatePasswordActivity.startAction(this);
    }

    @OnClick(R.id.rl_clear_cache)
    public void clearCache() {
        // The negative button only closes the dialog. The positive button clears the cache and
        // then reports success.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您确定要清除缓存？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CacheUtils.clearAllCache(SettingActivity.this);
                        showShortToast("清除成功");
                    }
                }).create().show();


    }

    @OnClick(R.id.rl_about_us)
    public void gotoAboutUs() {
        AboutUsActivity.startAction(this);
    }

    /**
     * On confirmation, the stored login user is cleared first and the login screen is opened
     * afterwards, so the saved user is gone by the time LoginActivity starts. This settings screen
     * is not finished here.
     */
    @OnClick(R.id.btn_logout)
    public void logout() {
        new AlertDialog.Builder(this).setTitle("确定退出登录？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LoginUserUtils.clearLoginUser(SettingActivity.this);
                        LoginActivity.startAction(SettingActivity.this);
                    }
                }).create().show();
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
