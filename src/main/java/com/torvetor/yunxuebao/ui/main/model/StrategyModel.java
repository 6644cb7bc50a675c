/*
 * Fetches the strategy screen's article columns, ads and test time from the API service. Each
 * method builds a Retrofit Call from Api.apiService() and hands it, with the caller's callback, to
 * CallHelper.dispatch. Results reach the caller only through that callback, and no state is kept
 * between calls, so the three queries can run in any order.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.ArticleColumn;
import com.torvetor.yunxuebao.bean.TestTime;
import com.torvetor.yunxuebao.ui.main.contract.StrategyContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class StrategyModel implements StrategyContract.Model {

    @Override
    public void queryArticleColumns(BizCallback<List<ArticleColumn>> callback) {
        Call<ApiResult<List<ArticleColumn>>> call = Api.apiService().queryArticleColumns();
        CallHelper.dispatch(call, callback);
    }

    @Override
    public void queryAds(BizCallback<List<Ad>> callback) {
        Call<ApiResult<List<Ad>>> call = Api.apiService().queryStrategyAds();
        CallHelper.dispatch(call, callback);
    }

    @Override
    public void queryTestTime(String categoryId, BizCallback<TestTime> callback) {
        // categoryId goes straight into the request; no check for null or empty is made here.
        Call<ApiResult<TestTime>> call = Api.apiService().queryTestTime(categoryId);
        CallHelper.dispatch(call, callback);
    }
}
