/*
 * Builds the payment requests for an order: two fetch payment information for Alipay and WeChat
 * Pay, one checks an order's state and one pays with an actkey. Each builds a single request and
 * hands it to CallHelper.dispatch, so call order is left to the caller.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.OrderPayInfo;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.bean.WxpayInfo;
import com.torvetor.yunxuebao.ui.main.contract.OrderPayContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class OrderPayModel implements OrderPayContract.Model {
    @Override
    public void getAlipayPayInfo(String id, Double price, UserInfo userInfo, BizCallback<OrderPayInfo<String>> cb) {
        // payType is "0" here and "1" in getWxPayPayInfo; both pass the fixed loopback address as
        // ip and otherwise send the same arguments to different endpoints.
        String payType = "0";
        String ip = "127.0.0.1";
        Call<ApiResult<OrderPayInfo<String>>> call = Api.apiService().
                getAlipayInfo(id, price, payType, ip, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void getWxPayPayInfo(String id, Double price, UserInfo userInfo, BizCallback<OrderPayInfo<WxpayInfo>> cb) {
        String payType = "1";
        String ip = "127.0.0.1";
        Call<ApiResult<OrderPayInfo<WxpayInfo>>> call = Api.apiService().
                getWxpayInfo(id, price, payType, ip, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void checkOrderState(String id, UserInfo userInfo, BizCallback<Object> cb) {
        // Only the order id and the token are sent; the user id is not part of this request.
        Call<ApiResult<Object>> call = Api.apiService().checkOrderState(id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void actkeyPay(String id, Double price, String actkey, UserInfo userInfo, BizCallback<Object> cb) {
        Call<ApiResult<Object>> call = Api.apiService().actKeyPay(id, price, actkey, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }


}
