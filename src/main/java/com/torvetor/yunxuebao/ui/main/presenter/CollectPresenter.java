/*
 * Loads the chapters for the given user and binds them to the view; unlike the child collect
 * presenter it takes no parent id or page number. Loading is shown with an empty message in
 * onBefore and cleared in onComplete. A failure with a message shows its text, and onError shows a
 * fixed tip.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.CollectContract;

import java.util.List;

public class CollectPresenter extends CollectContract.Presenter {

    @Override
    public void queryChapters(UserInfo userInfo) {
        mModel.queryChapters(userInfo, new DefCallback<List<Chapter>>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(List<Chapter> data) {
                mView.bindChapters(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }


            @Override
            public void onError() {
                mView.showErrorTip("加载失败");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
