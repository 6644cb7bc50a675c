/*
 * Loads one page of chapters under a parent from the collect model, passing the whole UserInfo
 * along, and binds them to the view. Each callback stage maps to one view call: show loading, bind
 * the data, show the failure message, show a fixed tip on error, stop loading.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.ChildCollectContract;

import java.util.List;

public class ChildCollectPresenter extends ChildCollectContract.Presenter{

    @Override
    public void queryChaptersByFather(String fatherId, int pageNo, UserInfo userInfo) {
        mModel.queryChaptersByFather(fatherId, pageNo, userInfo, new DefCallback<List<Chapter>>() {
            @Override
            public void onBefore() {
                // An empty loading message is passed here, unlike the screens that pass a text.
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
