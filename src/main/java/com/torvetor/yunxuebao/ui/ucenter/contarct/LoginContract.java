/*
 * Declares the login flow. The presenter takes a mobile number and a password, and the model
 * reports a LoginInfo through BizCallback. The view's success method takes a UserInfo, not the
 * LoginInfo that the model returns.
 */
package com.torvetor.yunxuebao.ui.ucenter.contarct;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.UserInfo;

/**
 * 描述：登录
 */

public interface LoginContract {
    interface View extends BaseView {

        void loginSuccess(UserInfo user);
    }

    interface Model extends BaseModel {
        public abstract void login(String userMobile, String userPassword, BizCallback<LoginInfo> callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void login(String userMobile, String userPassword);
    }
}
