/*
 * Marks an article read on the server. It builds the Retrofit call from the article and user ids
 * and hands it to CallHelper.dispatch, which reports the outcome through the given callback.
 */
package com.torvetor.yunxuebao.ui.strategy.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.ui.strategy.contract.ArticleDetailContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class ArticleDetailModel implements ArticleDetailContract.Model {
    @Override
    public void read(String articleId, String userId, BizCallback<Void> bizCallback) {
        Call<ApiResult<Void>> apiResultCall = Api.apiService().articleRead(articleId, userId);
        CallHelper.dispatch(apiResultCall, bizCallback);
    }
}
