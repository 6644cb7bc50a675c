/*
 * Declares the model, view and presenter roles for loading a test and adding history entries. Only
 * the load has a view hook, bindTest.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Test;
import com.torvetor.yunxuebao.bean.UserInfo;

public interface TestDetailContract {

    interface Model extends BaseModel {

        /**
         * Takes a raw token string instead of the UserInfo that addHistory below uses.
         */
        void queryTestDetail(String productId, String token, BizCallback<Test> callback);

        /**
         * Calls back with Void, so there is nothing for the view to bind.
         */
        void addHistory(String questionId, String sourceId, UserInfo userInfo, BizCallback<Void> callback);
    }

    interface View extends BaseView {
        void bindTest(Test test);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void queryTestDetail(String productId, String token);

        public abstract void addHistory(String questionId, String sourceId, UserInfo userInfo);
    }
}
