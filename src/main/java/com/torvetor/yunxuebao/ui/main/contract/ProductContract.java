package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface ProductContract {

    interface Model extends BaseModel {

        /**
         * Both sourceId and the int pageNo go into the query, and the result reaches the view only
         * through bindProducts.
         */
        void queryProducts(String sourceId, UserInfo userInfo, int pageNo, BizCallback<List<Product>> callback);
    }

    interface View extends BaseView {
        void bindProducts(List<Product> products);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void queryProducts(String columnId, UserInfo userInfo, int pageNo);
    }
}
