/*
 * Forwards a mark-as-read request to the model and ignores its outcome. Both the success and
 * failure callbacks are empty, so the detail screen shows nothing either way.
 */
package com.torvetor.yunxuebao.ui.strategy.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.ui.strategy.contract.ArticleDetailContract;

public class ArticleDetailPresenter extends ArticleDetailContract.Presenter {
    @Override
    public void read(String articleId, String userId) {
        mModel.read(articleId, userId, new DefCallback<Void>() {
            @Override
            public void onSuccess(Void data) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
