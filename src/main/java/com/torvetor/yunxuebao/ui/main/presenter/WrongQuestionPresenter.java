/*
 * Loads the chapters that hold the user's wrong answers through the model and binds them via
 * bindWrongChapters. A loading indicator is shown in onBefore and cleared in onComplete. A server
 * failure message is shown as is, and onError shows a fixed load-failure text.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.WrongQuestionContract;

import java.util.List;

public class WrongQuestionPresenter extends WrongQuestionContract.Presenter {

    @Override
    public void queryWrongChapters(UserInfo userInfo) {
        mModel.queryWrongChapters(userInfo, new DefCallback<List<Chapter>>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(List<Chapter> data) {
                mView.bindWrongChapters(data);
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
