/*
 * Declares the roles behind the home screen: ads, columns, fixed columns, statistics and config.
 * Most queries are asynchronous, with the model answering through a BizCallback and the view
 * receiving the result in a matching load or bind method. Local ads and fixed columns, however,
 * come back from the model as plain return values. Ads and columns each have their own error
 * method, and loginExpired gives the view a separate path for an expired session.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.bean.Config;
import com.torvetor.yunxuebao.bean.Statis;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 查询广告
         */
        public abstract void queryNetAds();

        /**
         * 查询栏目
         *
         * @param categoryId
         */
        public abstract void queryColumns(String categoryId);

        /**
         * 查询本地广告
         */
        public abstract List<Ad> queryLocalAds();

        /**
         * 查询固定模块
         */
        public abstract void queryFixedColumns();

        /**
         * 查询统计
         */
        public abstract void queryStatis(UserInfo userInfo);

        /**
         * The result reaches the view through bindConfig.
         */
        public abstract void queryConfig();

    }

    interface View extends BaseView {
        void loadAds(List<Ad> ads);

        void loadColumns(List<Column> columns);

        void queryNetAdsError(String error);

        void queryColumnsError(String error);

        /**
         * This is fed from the model's synchronous queryFixedColumns, even though the presenter's
         * queryFixedColumns returns nothing.
         */
        void loadFixedColumns(List<Column> columns);

        void bindStatis(Statis statis);
        void loginExpired();
        void bindConfig(Config config);
    }

    interface Model extends BaseModel {
        /**
         * 查询广告
         */
        void queryNetAds(BizCallback<List<Ad>> callback);

        /**
         * 查询栏目
         */
        void queryColumns(String categoryId, BizCallback<List<Column>> callback);

        /**
         * 查询本地广告
         */
        List<Ad> queryLocalAds();

        /**
         * 查询固定模块
         */
        List<Column> queryFixedColumns();

        /**
         * 查询统计
         */
        void queryStatis(UserInfo localInfo, BizCallback<Statis> callback);

        /**
         * Only the success path, bindConfig, is declared for config in this contract's View.
         */
        void queryConfig(BizCallback<Config> callback);

    }
}
