/*
 * Loads one product's detail for a user and binds it to the view. onBefore shows the loading
 * indicator and onComplete clears it. A failure with a message shows its text, and onError shows a
 * fixed tip.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.ProductDetail;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.MyProductDetailContract;

public class MyProductDetailPresenter extends MyProductDetailContract.Presenter{


    @Override
    public void queryMyProductDetail(String productId, UserInfo userInfo) {
        mModel.queryMyProductDetail(productId, userInfo, new DefCallback<ProductDetail>() {
            @Override
            public void onBefore() {
                // A null message is passed here, where other presenters pass an empty string or
                // text, so the view's showLoading must accept null.
                mView.showLoading(null);
            }

            @Override
            public void onSuccess(ProductDetail data) {
                mView.bindProductDetail(data);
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
