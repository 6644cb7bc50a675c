/*
 * Loads the top-level categories for the view, wrapping the model call with a loading indicator
 * that onBefore shows and onComplete clears.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.ui.main.contract.CategoryContract;

import java.util.List;

public class CategoryPresenter extends CategoryContract.Presenter{

    @Override
    public void loadTopCategories() {
        mModel.queryTopCategories(new DefCallback<List<Category>>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(List<Category> data) {
                mView.loadTopCategories(data);
            }

            // Failures go to loadError rather than showErrorTip, and onError is not overridden, so
            // DefCallback's own onError runs on that path.
            @Override
            public void onFailure(String msg) {
                mView.loadError(msg);
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
