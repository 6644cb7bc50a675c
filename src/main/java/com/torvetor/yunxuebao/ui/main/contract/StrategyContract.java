/*
 * Declares the model, view and presenter roles for a screen that loads article columns, ads and a
 * test time. Each of the three queries has its own bind hook on the view.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ArticleColumn;
import com.torvetor.yunxuebao.bean.TestTime;

import java.util.List;

public interface StrategyContract {

    interface Model extends BaseModel {

        void queryArticleColumns(BizCallback<List<ArticleColumn>> callback);

        void queryAds(BizCallback<List<Ad>> callback);

        /**
         * Only the test-time query takes an argument, a categoryId. The column and ad queries need
         * neither a user nor a key.
         */
        void queryTestTime(String categoryId, BizCallback<TestTime> callback);
    }

    interface View extends BaseView {

        void bindAds(List<Ad> ads);

        void bindArticleColumns(List<ArticleColumn> articleColumns);

        void bindTestTime(TestTime testTime);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void queryArticleColumns();

        public abstract void queryAds();

        public abstract void queryTestTime(String categoryId);
    }
}
