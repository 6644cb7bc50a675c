/*
 * Runs the change-password screen. It checks the old password, the new password and its
 * confirmation on the device, then asks the presenter to update the password using the saved login
 * token. The presenter reports back through the UpdatePasswordContract.View callbacks: a success
 * shows a toast and closes the screen, and errors appear as toasts. Loading callbacks do nothing
 * here, so no progress indicator is shown.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UpdatePasswordContract;
import com.torvetor.yunxuebao.ui.ucenter.model.UpdatePasswordModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.UpdatePasswordPresenter;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter, UpdatePasswordModel> implements UpdatePasswordContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.et_old_password)
    EditText oldPasswordEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    @BindView(R.id.et_confirm_password)
    EditText confirmPasswordEt;


    @BindView(R.id.btn_confirm)
    Button confirmBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * Checks stop at the first failure and show one toast. The presenter is reached only when the
     * old password is filled in, the new password is non-empty and it matches the confirmation
     * exactly.
     */
    @OnClick(R.id.btn_confirm)
    public void confirm() {
        String oldPassword = oldPasswordEt.getText().toString();
        if (StringUtils.isEmpty(oldPassword)) {
            showShortToast("请输入原密码");
            return;
        }


        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showShortToast("请输入密码");
            return;
        }

        String confirmPassword = confirmPasswordEt.getText().toString();
        if (StringUtils.isEmpty(confirmPassword)) {
            showShortToast("请输入确认密码");
            return;
        }

        if (!password.equals(confirmPassword)) {
            showShortToast("密码与确认密码不一致，请检查");
            return;
        }


        // The token comes from the saved login user. Only the old and new passwords are sent,
        // because the confirmation is used solely for the local check.
        String token = getLoginUser().token;
        mPresenter.updatePassword(token, oldPassword, password);


    }

    /**
     * Both loading callbacks are empty, so nothing is shown while the request runs.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * A blank message is dropped without showing a toast.
     */
    @Override
    public void showErrorTip(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            showShortToast(msg);
        }
    }

    /**
     * The toast is shown before finishing so the user sees it as the screen closes.
     */
    @Override
    public void updatePasswordSuccess() {
        showShortToast("修改成功");
        AppManager.getAppManager().finishActivity();
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, UpdatePasswordActivity.class);
        activity.startActivity(intent);
    }

}
