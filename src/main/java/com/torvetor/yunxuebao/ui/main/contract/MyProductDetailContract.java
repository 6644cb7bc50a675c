/*
 * Declares the model, view and presenter roles for loading one product's detail for a user, with
 * the presenter typed on this View and Model.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ProductDetail;
import com.torvetor.yunxuebao.bean.UserInfo;

public interface MyProductDetailContract {

    interface Model extends BaseModel {

        void queryMyProductDetail(String productId, UserInfo userInfo, BizCallback<ProductDetail> callback);
    }

    interface View extends BaseView {
        void bindProductDetail(ProductDetail productDetail);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes the model query's arguments minus its callback; with a void return, the
         * ProductDetail can only reach the screen through bindProductDetail.
         */
        public abstract void queryMyProductDetail(String productId, UserInfo userInfo);
    }
}
