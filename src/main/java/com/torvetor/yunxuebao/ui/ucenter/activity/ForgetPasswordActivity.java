/*
 * Resets a password by SMS: the user enters a mobile number, asks for a captcha, then submits the
 * number, captcha and new password. Each button checks its inputs locally and shows a toast for
 * the first missing or malformed one before the presenter is called. The send button is disabled
 * and greyed while a code is requested. A successful send starts a 61-second countdown on the
 * button, and either a send error or the end of the countdown makes the button clickable again in
 * the primary colour. A successful update shows a toast and closes the screen.
 */
package com.torvetor.yunxuebao.ui.ucenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.ui.ucenter.contarct.ForgetPasswordContract;
import com.torvetor.yunxuebao.ui.ucenter.model.ForgetPasswordModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.ForgetPasswordPresenter;
import com.torvetor.yunxuebao.utils.RegexUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ForgetPasswordModel> implements ForgetPasswordContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.btn_send_captcha)
    Button sendCaptchaBtn;

    @BindView(R.id.btn_confirm)
    Button confirmBtn;

    @BindView(R.id.et_user_mobile)
    EditText userMobileEt;

    @BindView(R.id.et_captcha)
    EditText captchaEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    /**
     * 61 s of 1 s ticks; onTick shows the first tick's 61 as 60, so the label counts down from 60.
     */
    private final CaptchaTimeCountDownTimer timeCountDownTimer = new CaptchaTimeCountDownTimer(61 * 1000, 1000);

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The back arrow is handled here with AppManager instead of initDefTitleBarLeftImage as
        // the other screens do.
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    @OnClick(R.id.btn_send_captcha)
    public void sendSmsCaptcha() {
        String userMobile = userMobileEt.getText().toString();
        if (TextUtils.isEmpty(userMobile)) {
            showShortToast("请输入手机号码");
        } else if (!RegexUtils.valid(userMobile, RegexUtils.REGEX_MOBILE)) {
            showShortToast("请输入正确的手机号码");
        } else {
            // Disabled before the request so repeated taps cannot send several codes. It is
            // enabled again only by sendSmsCaptchaError or the countdown's onFinish.
            sendCaptchaBtn.setClickable(false);
            sendCaptchaBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorForbid));
            mPresenter.sendSmsCaptcha(userMobile);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        String userMobile = userMobileEt.getText().toString();
        if (TextUtils.isEmpty(userMobile)) {
            showShortToast("请输入手机号码");
        } else if (!RegexUtils.valid(userMobile, RegexUtils.REGEX_MOBILE)) {
            showShortToast("请输入正确的手机号码");
        } else {
            // Captcha and password are read only after the number passes and are checked in that
            // order, so one toast names the first missing field.
            String captcha = captchaEt.getText().toString();
            if (StringUtils.isEmpty(captcha)) {
                showShortToast("请输入验证码");
            } else {
                String password = passwordEt.getText().toString();
                if (StringUtils.isEmpty(password)) {
                    showShortToast("请输入密码");
                } else {
                    mPresenter.updatePassword(userMobile, captcha, password);
                }
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Empty messages are dropped rather than shown as a blank toast.
        if (StringUtils.isNotEmpty(msg)) {
            showShortToast(msg);
        }
    }

    @Override
    public void updatePasswordSuccess() {
        showShortToast("修改成功");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void sendSmsCaptchaSuccess() {
        // The countdown starts only once the server has accepted the send, and the button stays
        // disabled until it finishes.
        timeCountDownTimer.start();
    }

    @Override
    public void sendSmsCaptchaError(String msg) {
        // Falls back to a fixed text when the message is null or empty.
        showShortToast(!StringUtils.isNotEmpty(msg) ? "验证码发送失败" : msg);
        sendCaptchaBtn.setClickable(true);
        sendCaptchaBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on updating this screen's button after it is gone.
        timeCountDownTimer.cancel();
    }

    class CaptchaTimeCountDownTimer extends CountDownTimer {
        public CaptchaTimeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors: the first tick reports about 61 000 ms, giving 61, which is
            // shown as 60; the next, just under 60 000 ms, gives 59.
            long seconds = millisUntilFinished / 1000;
            if (seconds == 61) {
                seconds = 60;
            }
            sendCaptchaBtn.setText(seconds + "后重新发送");
        }

        @Override
        public void onFinish() {
            sendCaptchaBtn.setText("重新发送验证码");
            sendCaptchaBtn.setClickable(true);
            sendCaptchaBtn.setBackgroundColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.colorPrimary));
        }
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
