/*
 * Supplies the "mine" screen with three things: the user fetched by token, the nav entries from
 * the model, and a locally stored user. Only lodeUserRequest leaves the caller's thread. The other
 * two methods call the model and bind the result synchronously.
 */
package com.torvetor.yunxuebao.ui.ucenter.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.MineContract;

/**
 * 我的
 */
public class MinePresenter extends MineContract.Presenter {

    @Override
    public void lodeUserRequest(final String token) {
        // getUserByToken blocks, so it runs on its own thread and the answer is bound on the main one.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ApiResult<UserInfo> result = mModel.getUserByToken(token);
                // A null result, an unsuccessful result or an empty payload is dropped silently,
                // so the view keeps whatever user it showed last.
                if (result != null && result.isSuccessful() && result.object != null) {
                    // run() executes on the background thread, so the bind is posted to the main
                    // looper before the view is touched.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.bindUser(result.object);
                        }
                    });
                }
            }
        }).start();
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
        UserInfo userInfo = mModel.getLocalUser(context);
        // When the model finds no stored user, nothing is bound.
        if (userInfo != null) {
            mView.bindUser(userInfo);
        }
    }
}
