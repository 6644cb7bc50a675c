/*
 * Fetches one page of products for a column through the model and passes the list to the view's
 * bindProducts. A loading indicator is raised in onBefore and cleared in onComplete. A server
 * failure message is shown as is, while onError shows a fixed load-error text that differs in
 * wording from the other presenters.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.ProductContract;

import java.util.List;

public class ProductPresenter extends ProductContract.Presenter {

    @Override
    public void queryProducts(String columnId, UserInfo userInfo, int pageNo) {
        mModel.queryProducts(columnId, userInfo, pageNo, new DefCallback<List<Product>>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(List<Product> data) {
                mView.bindProducts(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onError() {
                mView.showErrorTip("加载错误");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
