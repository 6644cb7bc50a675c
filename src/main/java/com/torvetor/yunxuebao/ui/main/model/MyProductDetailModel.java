/*
 * Fetches the detail record of one product for the given user, sending the product id with the
 * user's id and token, and returns the single ProductDetail through the callback passed on to
 * CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.ProductDetail;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.MyProductDetailContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class MyProductDetailModel implements MyProductDetailContract.Model {

    @Override
    public void queryMyProductDetail(String productId, UserInfo userInfo, BizCallback<ProductDetail> cb) {
        Call<ApiResult<ProductDetail>> call = Api.apiService().queryMyProductDetails(productId, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
