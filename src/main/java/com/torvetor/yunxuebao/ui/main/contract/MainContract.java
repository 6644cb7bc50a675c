/*
 * Declares the roles for checking whether a stored login is still valid. The presenter and the
 * model both take the stored UserInfo, and the model reports through a BizCallback<Void> that
 * carries no data. The view learns the outcome as either loginValid or loginExpired.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.UserInfo;

public interface MainContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void checkLogin(UserInfo localInfo);
    }

    interface View extends BaseView {
        void loginValid();

        void loginExpired();
    }

    interface Model extends BaseModel {
        void checkLogin(UserInfo localInfo, BizCallback<Void> callback);
    }
}
