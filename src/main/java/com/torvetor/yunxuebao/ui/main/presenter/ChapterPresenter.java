/*
 * Fetches the chapters for a column within a category for a given login and binds them to the
 * view. onBefore shows the loading indicator and onComplete is the only place it is cleared.
 * Failures with a message show the server text, while onError falls back to a fixed tip.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.ui.main.contract.ChapterContract;

import java.util.List;

public class ChapterPresenter extends ChapterContract.Presenter {

    @Override
    public void queryChapters(String columnId, String categoryId, String loginId, String token) {
        mModel.querySections(columnId, categoryId, loginId, token, new DefCallback<List<Chapter>>() {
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

            @Override
            public void onError() {
                // onError receives no message, so a fixed text is shown in its place.
                mView.showErrorTip("未知错误");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
