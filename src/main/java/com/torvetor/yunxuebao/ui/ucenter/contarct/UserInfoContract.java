/*
 * Declares the avatar update flow. The presenter's updateAvatar takes the image file and the user,
 * and the model's uploadAvatar sends them and yields a String through BizCallback. The view
 * receives an avatar URL string on success.
 */
package com.torvetor.yunxuebao.ui.ucenter.contarct;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.io.File;

public interface UserInfoContract {
    interface View extends BaseView {
        public void uploadAvatarSuccess(String avatarUrl);
    }

    interface Model extends BaseModel {
        public abstract void uploadAvatar(File avatarFile, UserInfo user, BizCallback<String> callback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updateAvatar(File avatarFile, UserInfo user);
    }
}
