/*
 * Relays a page query to the model and routes the answer to the list view. A result list goes to
 * bindArticles, and a failure message or an unknown error goes to showErrorTip, which the fragment
 * also uses to roll back its page number.
 */
package com.torvetor.yunxuebao.ui.strategy.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Article;
import com.torvetor.yunxuebao.ui.strategy.contract.ArticleContract;

import java.util.List;

public class ArticlePresenter extends ArticleContract.Presenter {

    @Override
    public void queryArticles(String categoryId, String columnId, int pageNo) {

        mModel.queryArticles(categoryId, columnId, pageNo, new DefCallback<List<Article>>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(List<Article> data) {
                mView.bindArticles(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onError() {
                // No server message is available in this case, so a fixed text is shown.
                mView.showErrorTip("未知错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
