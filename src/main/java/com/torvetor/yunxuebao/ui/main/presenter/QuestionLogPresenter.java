/*
 * Loads chapter lists through the model: either the top-level chapters for a user, or one page of
 * chapters under a given chapter. Both results go to the same bindChapters view method, with
 * identical loading and error handling. The view therefore cannot tell which query produced a list
 * and must track that itself if it matters.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.QuestionLogContract;

import java.util.List;

public class QuestionLogPresenter extends QuestionLogContract.Presenter {

    @Override
    public void queryChapters(UserInfo userInfo) {
        // This request takes no paging argument, yet the view receives the same bindChapters call
        // as for a sub-chapter page.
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

    @Override
    public void queryChaptersByChapterId(String chapterId, int pageNo, UserInfo userInfo) {
        // pageNo is passed to the model unchecked; this presenter applies no paging bounds.
        mModel.queryChaptersByChapterId(chapterId, pageNo, userInfo, new DefCallback<List<Chapter>>() {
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
