/*
 * Logs the user in with mobile number and password, and links to registration and password reset.
 * The fields go to the presenter as typed. On a non-null user the session is stored with
 * LoginUserUtils, a toast is shown, MainActivity is opened and this screen is finished. The back
 * key is swallowed, so it does not leave this screen.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.ucenter.contarct.LoginContract;
import com.torvetor.yunxuebao.ui.ucenter.model.LoginModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.LoginPresenter;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.btn_login)
    Button loginBtn;

    @BindView(R.id.et_user_mobile)
    EditText userMobileEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    @BindView(R.id.tv_link_forget_password)
    TextView forgetPasswordLinkTv;

    @BindView(R.id.tv_link_register)
    TextView registerLinkTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_link_register)
    public void gotoRegister() {
        RegisterActivity.startAction(this);
    }

    @OnClick(R.id.tv_link_forget_password)
    public void gotoForgetPassword() {
        ForgetPasswordActivity.startAction(this);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String userMobile = userMobileEt.getText().toString();
        String password = passwordEt.getText().toString();
        // No local checks here: empty or malformed input is sent as it is.
        mPresenter.login(userMobile, password);
    }

    @Override
    public void showLoading(String title) {
        // The title argument is not passed on to the dialog.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void loginSuccess(UserInfo user) {
        // A null user ends the flow silently: no toast is shown and the screen stays.
        if (user != null) {
            LoginUserUtils.setLoginUser(LoginActivity.this, user);
            showShortToast("登录成功");
            MainActivity.startAction(this);
            AppManager.getAppManager().finishActivity();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super.onKeyDown means Activity never starts tracking
            // the press, so its default back action does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
