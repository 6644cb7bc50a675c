/*
 * Declares the model, view and presenter roles for paging through a user's courses, with the
 * presenter typed on this View and Model.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface MyProductContract {

    interface Model extends BaseModel {

        void queryMyProducts(int pageNo, UserInfo userInfo, BizCallback<List<Course>> callback);
    }

    interface View extends BaseView {
        void bindUserOrders(List<Course> products);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Returns void and takes no callback, so the course list can only reach the screen through
         * bindUserOrders.
         */
        public abstract void queryMyProducts(int pageNo, UserInfo userInfo);
    }
}
