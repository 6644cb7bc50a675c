/*
 * Sends the forgotten-password reset and SMS captcha requests to the model and turns each async
 * result into a call on the view. Both methods pass their values through unchecked. A successful
 * reset only signals the view and ignores the returned user. A failed captcha send goes to its own
 * error method instead of the general error tip.
 */
package com.torvetor.yunxuebao.ui.ucenter.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Member;
import com.torvetor.yunxuebao.ui.ucenter.contarct.ForgetPasswordContract;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {

    @Override
    public void updatePassword(String userMobile, String captcha, String password) {
        mModel.updatePassword(userMobile, captcha, password, new DefCallback<Member.User>() {

            @Override
            public void onSuccess(Member.User data) {
                mView.updatePasswordSuccess();
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void sendSmsCaptcha(String userMobile) {
        mModel.sendSmsCaptcha(userMobile, new DefCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                mView.sendSmsCaptchaSuccess();
            }

            @Override
            public void onFailure(String msg) {
                mView.sendSmsCaptchaError(msg);
            }
        });
    }
}
