package com.torvetor.yunxuebao.ui.ucenter.presenter;

import android.content.Context;

import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.MineContract;

/**
 * 我的
 */
public class MinePresenter extends MineContract.Presenter {

    @Override
    public void lodeUserRequest(String token) {
    }

    @Override
    public void loadMineNavs() {
        mView.bindMineNavs(mModel.loadMineNav());
    }

    /**
     * 获取本地用户
     */
    @Override
    public void getLocalUser(Context context) {
        // A null user binds nothing, so the view keeps whatever it showed before.
        UserInfo userInfo = mModel.getLocalUser(context);
        if (userInfo != null) {
            mView.bindUser(userInfo);
        }
    }
}
