/*
 * Loads one page of chapters under a parent chapter and binds them to the view. pageNo is
 * forwarded unchanged with the parent id, login id and token. No page state is kept here, so
 * stepping through pages is up to the caller.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.ui.main.contract.ChildChapterContract;

import java.util.List;

public class ChildChapterPresenter extends ChildChapterContract.Presenter {

    @Override
    public void queryChaptersByFather(String fatherId, String loginId, int pageNo, String token) {
        mModel.queryChaptersByFather(fatherId, loginId, pageNo, token, new DefCallback<List<Chapter>>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(List<Chapter> data) {
                mView.bindChapters(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            // onError has no server message, so a fixed tip is shown; the indicator opened in
            // onBefore is cleared in onComplete.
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
