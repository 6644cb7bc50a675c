/*
 * Fetches the top-level category list with a request that takes no arguments, so no UserInfo is
 * needed; the list is delivered through the callback passed on to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.ui.main.contract.CategoryContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class CategoryModel implements CategoryContract.Model {
    @Override
    public void queryTopCategories(BizCallback<List<Category>> cb) {
        Call<ApiResult<List<Category>>> call = Api.apiService().queryTopCategories();
        CallHelper.dispatch(call, cb);
    }
}
