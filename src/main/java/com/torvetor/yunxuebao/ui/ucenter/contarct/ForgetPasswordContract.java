/*
 * Declares the forgot-password flow as view, model and presenter types. The presenter takes a
 * mobile number, a captcha and a new password. The model performs the update and sends SMS codes
 * through BizCallback. The view gets a success call for the update, and a success call or an error
 * message for the SMS code.
 */
package com.torvetor.yunxuebao.ui.ucenter.contarct;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Member;

public interface ForgetPasswordContract {
    interface View extends BaseView {

        public void updatePasswordSuccess();

        public void sendSmsCaptchaSuccess();
        public void sendSmsCaptchaError(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Takes the SMS code before the new password, in the same order as the presenter.
         */
        public abstract void updatePassword(
                String userMobile, String smsCode, String userPassword, BizCallback<Member.User> callback
        );

        public abstract void sendSmsCaptcha(String userMobile, BizCallback<Void> callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updatePassword(String userMobile, String captcha, String userPassword);
        public abstract void sendSmsCaptcha(String userMobile);
    }
}
