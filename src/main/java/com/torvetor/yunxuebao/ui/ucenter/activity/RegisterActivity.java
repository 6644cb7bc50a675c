/*
 * Runs the sign-up screen, which checks the mobile number, password, confirmation and captcha
 * locally before the presenter sends them, and manages an SMS captcha button that is disabled
 * during a request and then counts down. initPresenter connects the presenter to this view and the
 * model, and the presenter answers through the RegisterContract.View callbacks. registerSuccess
 * saves the account and opens the main screen, sendSmsCaptchaSuccess starts the countdown, and
 * sendSmsCaptchaError gives back a usable button. The countdown timer belongs to this activity and
 * is cancelled in onDestroy.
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
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.Member;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.ucenter.contarct.RegisterContract;
import com.torvetor.yunxuebao.ui.ucenter.model.RegisterModel;
import com.torvetor.yunxuebao.ui.ucenter.presenter.RegisterPresenter;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.utils.RegexUtils;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.et_user_mobile)
    EditText userMobileEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    @BindView(R.id.et_confirm_password)
    EditText comfirmPasswordEt;

    @BindView(R.id.et_captcha)
    EditText captchaEt;

    @BindView(R.id.btn_send_captcha)
    Button sendCaptchaBtn;


    @BindView(R.id.btn_register)
    Button registerBtn;

    /**
     * Counts down 61 seconds in 1-second ticks. The one final instance is restarted by every
     * successful captcha send.
     */
    private final CaptchaTimeCountDownTimer timeCountDownTimer = new CaptchaTimeCountDownTimer(61 * 1000, 1000);


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
     * The checks run in order and stop at the first failure, so the user sees one toast at a time
     * and the presenter is called only when every check passes.
     */
    @OnClick(R.id.btn_register)
    public void register() {
        String userMobile = userMobileEt.getText().toString();
        if (TextUtils.isEmpty(userMobile)) {
            showShortToast("请输入手机号码");
            return;
        }

        if (!RegexUtils.valid(userMobile, RegexUtils.REGEX_MOBILE)) {
            showShortToast("请输入正确的手机号码");
            return;
        }

        String password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showShortToast("请输入密码");
            return;
        }

        String confirmPassword = comfirmPasswordEt.getText().toString();
        if (StringUtils.isEmpty(confirmPassword)) {
            showShortToast("请输入确认密码");
            return;
        }

        // Both passwords are known to be non-empty here, and they are compared exactly, with no
        // trimming.
        if (!password.equals(confirmPassword)) {
            showShortToast("密码与确认密码不一致，请检查");
            return;
        }

        String captcha = captchaEt.getText().toString();
        if (StringUtils.isEmpty(captcha)) {
            showShortToast("请输入验证码");
            return;
        }

        if (!RegexUtils.valid(captcha, RegexUtils.REGEX_CAPTCHA)) {
            showShortToast("验证码错误");
            return;
        }

        // The confirmation value is used only by the local check and is not passed on.
        mPresenter.register(userMobile, password, captcha);
    }


    /**
     * Only the mobile number is checked here, because no other field is needed to request a code.
     */
    @OnClick(R.id.btn_send_captcha)
    public void sendSmsCaptcha(){
        String userMobile =  userMobileEt.getText().toString();
        if (TextUtils.isEmpty(userMobile)) {
            showShortToast("请输入手机号码");
            return;
        }

        if (!RegexUtils.valid(userMobile, RegexUtils.REGEX_MOBILE)) {
            showShortToast("请输入正确的手机号码");
            return;
        }

        // The button is disabled and greyed before the request so repeat taps cannot start another
        // send. Only sendSmsCaptchaError or the countdown's onFinish enables it again.
        sendCaptchaBtn.setClickable(false);
        sendCaptchaBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorForbid) );

        mPresenter.sendSmsCaptcha(userMobile);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * A null result is shown as a registration failure. Otherwise the member's fields are copied
     * into UserInfo, with secondCategoryId taken from categoryIds, and the result is stored as the
     * logged-in user.
     */
    @Override
    public void registerSuccess(LoginInfo loginInfo) {
        //保存用户登录信息
        if (loginInfo != null) {

            Member member = loginInfo.memberInfo;
            UserInfo userInfo = new UserInfo();
            userInfo.token = loginInfo.token;
            userInfo.id = member.sysLogin.id;
            userInfo.name = member.name;
            userInfo.secondCategoryId = member.categoryIds;
            userInfo.firstCategoryId = member.firstCategoryId;
            userInfo.categoryName = member.categoryName;
            userInfo.goldAmount = member.goldAmount;
            userInfo.headImg = member.headImg;
            userInfo.mobile = member.sysLogin.mobile;
            userInfo.practiceQuestionsCount = member.practiceQuestionsCount;
            userInfo.type = member.sysLogin.type;
            LoginUserUtils.setLoginUser(this, userInfo);

            // After the user is saved, the main screen opens and both this screen and
            // LoginActivity are finished, so pressing back from the main screen does not go back
            // into the sign-in flow.
            MainActivity.startAction(this);

            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity(LoginActivity.class);
        } else {
            showErrorTip("注册失败");
        }
    }


    @Override
    public void sendSmsCaptchaSuccess() {
        // The button stays disabled, and onTick relabels it every second until onFinish.
        timeCountDownTimer.start();
    }

    @Override
    public void sendSmsCaptchaError(String msg) {
        // A blank error message is replaced with a default text. The button then gets back its
        // clickable state and primary colour, the same as when the countdown ends.
        if (!StringUtils.isNotEmpty(msg)){
            msg="验证码发送失败";
        }
        showShortToast(msg);
        sendCaptchaBtn.setClickable(true);
        sendCaptchaBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary) );
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on updating this screen's button after it is gone.
        timeCountDownTimer.cancel();
    }

    /**
     * An inner class, so its callbacks can reach sendCaptchaBtn and RegisterActivity.this.
     */
    class CaptchaTimeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CaptchaTimeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left. If the first tick comes with the full 61000 ms, 61000 / 1000 =
            // 61, which becomes 60, so the label never shows 61. A later tick at 59500 ms shows
            // 59.
            long second= ( millisUntilFinished / 1000);
            if (second == 61){
                second -= 1;
            }
            sendCaptchaBtn.setText( second + "后重新发送" );

        }

        @Override
        public void onFinish() {
            // Puts back the same state that sendSmsCaptchaError sets, with a different label.
            sendCaptchaBtn.setText("重新发送验证码");
            sendCaptchaBtn.setClickable(true);
            sendCaptchaBtn.setBackgroundColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorPrimary) );
        }
    }
}
