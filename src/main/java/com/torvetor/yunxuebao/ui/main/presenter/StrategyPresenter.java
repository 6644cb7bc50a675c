/*
 * Loads article columns, ads and an exam time for a category through the model and binds each
 * result to the view. None of the three requests shows a loading indicator or an error tip. Each
 * section therefore appears when its data arrives and otherwise stays as it was.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ArticleColumn;
import com.torvetor.yunxuebao.bean.TestTime;
import com.torvetor.yunxuebao.ui.main.contract.StrategyContract;
import com.torvetor.yunxuebao.utils.LogUtils;

import java.util.List;

public class StrategyPresenter extends StrategyContract.Presenter {

    @Override
    public void queryArticleColumns() {
        mModel.queryArticleColumns(new DefCallback<List<ArticleColumn>>() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess(List<ArticleColumn> data) {
                mView.bindArticleColumns(data);
            }

            // Failures and errors for the columns are swallowed: the view gets no call and keeps
            // whatever it showed before.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void queryAds() {
        mModel.queryAds( new DefCallback<List<Ad>>() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess(List<Ad> data) {
                mView.bindAds(data);
            }

            // Ads are handled the same way, so an ad load failure leaves the view untouched.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void queryTestTime(String categoryId) {
        mModel.queryTestTime(categoryId, new DefCallback<TestTime>() {
            @Override
            public void onSuccess(TestTime data) {
                mView.bindTestTime(data);
            }

            @Override
            public void onFailure(String msg) {
                // A failure to get the exam time is written only to the debug log, together with
                // the server message.
                LogUtils.logd("------ > 获取考试时间错误，" + msg);
            }
        });
    }
}
