/*
 * Loads the child categories of one parent and binds them through bindLeft. The loading indicator
 * is opened in onBefore and closed in onComplete. A failure with a message shows its text, while
 * onError is overridden to do nothing, so no tip appears on that path.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.ui.main.contract.ChildCategoryContract;

import java.util.List;

public class ChildCategoryPresenter extends ChildCategoryContract.Presenter{

    @Override
    public void queryChildren(String parentId) {
        mModel.queryChildren(parentId, new DefCallback<List<Category>>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(List<Category> data) {
                mView.bindLeft(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
