/*
 * Builds the login request from the mobile number and password through the API service, then
 * passes the Retrofit call with the callback to CallHelper.dispatch. The method returns nothing,
 * so the caller gets results only through the callback.
 */
package com.torvetor.yunxuebao.ui.ucenter.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.LoginContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

/**
 * 描述：登录的Model层实现
 */

public class LoginModel implements LoginContract.Model {

    @Override
    public void login(String userMobile, String userPassword, BizCallback<LoginInfo> callback) {
        Call<ApiResult<LoginInfo>> call = Api.apiService().login(userMobile, userPassword);
        CallHelper.dispatch(call, callback);
    }
}
