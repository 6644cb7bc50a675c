/*
 * Builds registration and SMS-code requests through the API service and passes each Retrofit call,
 * with its BizCallback, to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.ucenter.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.RegisterContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

/**
 * 描述：注册的Model层实现
 */

public class RegisterModel implements RegisterContract.Model {
    @Override
    public void register(String userMobile, String userPassword, String smsCode, BizCallback<LoginInfo> callback) {
        // The service takes the password before the code, which matches this method's own
        // parameter order.
        Call<ApiResult<LoginInfo>> call = Api.apiService().register(userMobile, userPassword, smsCode);
        CallHelper.dispatch(call, callback);
    }

    @Override
    public void sendSmsCaptcha(String userMobile, BizCallback callback) {
        // Passes 0 as the second sendCode argument, where the forgot-password model passes 1.
        Call<ApiResult<Void>> call = Api.apiService().sendCode(userMobile, 0);
        CallHelper.dispatch(call, callback);
    }
}
