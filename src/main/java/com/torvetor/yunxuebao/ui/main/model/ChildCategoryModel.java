/*
 * Fetches the subcategories of one category id; the request takes only that id and no user
 * credentials, and its result list reaches the caller through the callback handed to
 * CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.ui.main.contract.ChildCategoryContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ChildCategoryModel implements ChildCategoryContract.Model{

    @Override
    public void queryChildren(String categoryId, BizCallback<List<Category>> cb) {
        Call<ApiResult<List<Category>>> call = Api.apiService().queryChildren(categoryId);
        CallHelper.dispatch(call, cb);
    }
}
