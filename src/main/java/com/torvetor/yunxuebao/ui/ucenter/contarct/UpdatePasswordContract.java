/*
 * Declares the change-password flow for a signed-in user. The presenter and the model both take a
 * user token, an old password and a new password. The model reports through an untyped
 * BizCallback, and the view has only a success method.
 */
package com.torvetor.yunxuebao.ui.ucenter.contarct;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;

public interface UpdatePasswordContract {
    interface View extends BaseView {
        public void updatePasswordSuccess();
    }

    interface Model extends BaseModel {
        public abstract void updatePassword(
                String userToken, String oldPassword, String newPassword, BizCallback callback
        );
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updatePassword(String userToken, String oldPassword, String newPassword);
    }
}
