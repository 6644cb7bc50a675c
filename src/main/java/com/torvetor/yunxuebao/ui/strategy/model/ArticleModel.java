/*
 * Fetches one page of articles for a category and column. It builds the Retrofit call from the
 * three parameters and hands it, with the callback, to CallHelper.dispatch, which reports the list
 * or a failure back to the presenter.
 */
package com.torvetor.yunxuebao.ui.strategy.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Article;
import com.torvetor.yunxuebao.ui.strategy.contract.ArticleContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ArticleModel implements ArticleContract.Model {
    @Override
    //实现接口中的方法
    public void queryArticles(String categoryId, String columnId, int pageNo, BizCallback<List<Article>> bizCallback) {
        //调用服务器，查询分了categoryId与了columnId的article文章
        Call<ApiResult<List<Article>>> apiResultCall = Api.apiService().queryArticles(categoryId, columnId, pageNo);
        CallHelper.dispatch(apiResultCall, bizCallback);
    }
}
