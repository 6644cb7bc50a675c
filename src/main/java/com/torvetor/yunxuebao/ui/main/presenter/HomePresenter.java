/*
 * Feeds the home screen with network ads, the columns for a category, fixed columns, user
 * statistics and config. Each network query passes a DefCallback to the model and forwards success
 * data to a matching view method; failures are logged or ignored, and no loading indicator is
 * shown. queryFixedColumns is the one synchronous path, taking its list straight from the model.
 * Only queryStatis reacts to an error code.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.bean.Config;
import com.torvetor.yunxuebao.bean.Statis;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.HomeContract;
import com.torvetor.yunxuebao.utils.LogUtils;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter{

    @Override
    public void queryNetAds() {
        mModel.queryNetAds(new DefCallback<List<Ad>>() {
            @Override
            public void onSuccess(List<Ad> data) {
                mView.loadAds(data);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.loge("------ > 网络Banner加载失败" + msg);
            }
        });
    }

    /**
     * queryLocalAds returns null, so a caller must handle a null list rather than an empty one.
     */
    @Override
    public List<Ad> queryLocalAds() {
        return null;
    }


    @Override
    public void queryColumns(String categoryId) {
        mModel.queryColumns(categoryId, new DefCallback<List<Column>>() {
            @Override
            public void onSuccess(List<Column> data) {
                mView.loadColumns(data);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.loge("------ > 网络科目加载失败" + msg);
            }
        });
    }


    /**
     * No callback is involved: the list returned by the model goes to the view in the same call.
     */
    @Override
    public void queryFixedColumns() {
        List<Column> columns = mModel.queryFixedColumns();
        mView.loadFixedColumns(columns);
    }

    @Override
    public void queryStatis(UserInfo userInfo) {
        mModel.queryStatis(userInfo, new DefCallback<Statis>() {
            @Override
            public void onSuccess(Statis data) {
                mView.bindStatis(data);
            }

            @Override
            public void onFailure(String msg) {
            }

            // Both onFailure overloads are overridden. The message-only one does nothing, and this
            // one sends the view to loginExpired only for code 403; any other code is dropped.
            @Override
            public void onFailure(String msg, int code) {
                if (code == 403) {
                    mView.loginExpired();
                }

            }
        });
    }


    @Override
    public void queryConfig() {
        mModel.queryConfig(new DefCallback<Config>() {
            @Override
            public void onSuccess(Config data) {
                mView.bindConfig(data);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
