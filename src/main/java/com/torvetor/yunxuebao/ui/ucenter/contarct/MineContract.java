/*
 * Declares the user-center screen. The view shows a user, shows the navigation list or moves to
 * login. The model fetches a user by token, reads the locally stored user and builds the
 * navigation entries. The presenter exposes a load call for each of these.
 */
package com.torvetor.yunxuebao.ui.ucenter.contarct;

import android.content.Context;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.MineNavItem;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

/**
 * 用户中心
 */

public interface MineContract {
    interface View extends BaseView {
        public void bindUser(UserInfo user);

        public void bindMineNavs(List<MineNavItem> navs);

        public void gotoLogin();
    }

    interface Model extends BaseModel {
        /**
         * Returns its result directly, not through a BizCallback as the other ucenter models do.
         */
        public abstract ApiResult<UserInfo> getUserByToken(String token);

        public abstract UserInfo getLocalUser(Context context);

        public abstract List<MineNavItem> loadMineNav();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void lodeUserRequest(String userToken);

        public abstract void loadMineNavs();

        public abstract void getLocalUser(Context context);
    }
}
