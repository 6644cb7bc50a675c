/*
 * Loads one page of products for a source id, scoped to the category from
 * userInfo.getLastCategoryId(); the request's argument order differs from the method's, with
 * pageNo placed after the user id.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.ProductContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ProductModel implements ProductContract.Model {

    @Override
    public void queryProducts(String sourceId, UserInfo userInfo, int pageNo, BizCallback<List<Product>> cb) {
        Call<ApiResult<List<Product>>> call = Api.apiService().queryProducts(userInfo.getLastCategoryId(),
                sourceId, userInfo.id, pageNo, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
