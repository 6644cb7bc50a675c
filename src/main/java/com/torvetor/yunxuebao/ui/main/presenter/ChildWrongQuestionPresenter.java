/*
 * Loads one page of chapters under a parent chapter from the wrong-question model and binds them
 * to the view. No page or data state is kept, so each call stands alone. onBefore shows loading,
 * success binds the list, a failure with a message shows its text, onError shows a fixed tip, and
 * onComplete stops loading.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.ChildWrongQuestionContract;

import java.util.List;

public class ChildWrongQuestionPresenter extends ChildWrongQuestionContract.Presenter {

    @Override
    public void queryChaptersByFather(String fatherId, int pageNo, UserInfo userInfo) {
        mModel.queryChaptersByFather(fatherId, pageNo, userInfo, new DefCallback<List<Chapter>>() {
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
