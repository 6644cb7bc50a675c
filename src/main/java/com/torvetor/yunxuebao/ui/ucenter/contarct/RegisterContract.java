/*
 * Declares the registration flow. The presenter takes a mobile number, a password and a captcha,
 * and the model registers and sends SMS codes through BizCallback. The view gets the resulting
 * LoginInfo on success, or an error message when sending the code fails.
 */
package com.torvetor.yunxuebao.ui.ucenter.contarct;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.LoginInfo;

/**
 * 描述：注册
 */

public interface RegisterContract {
    interface View extends BaseView {

        void registerSuccess(LoginInfo loginInfo);

        void sendSmsCaptchaSuccess();

        void sendSmsCaptchaError(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Here the captcha comes after the password, the reverse of the forgot-password model's
         * order.
         */
        public abstract void register(
                String userMobile, String userPassword, String captcha, BizCallback<LoginInfo> callback
        );

        public abstract void sendSmsCaptcha(String userMobile, BizCallback callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void register(String userMobile, String userPassword, String captcha);
        public abstract void sendSmsCaptcha(String userMobile);
    }
}
