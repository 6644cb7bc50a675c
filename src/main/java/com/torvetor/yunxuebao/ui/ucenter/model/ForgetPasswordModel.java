/*
 * Builds forgot-password and SMS-code requests through the API service and passes each Retrofit
 * call, together with the caller's BizCallback, to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.ucenter.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Member;
import com.torvetor.yunxuebao.ui.ucenter.contarct.ForgetPasswordContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {
    @Override
    public void updatePassword(
             String userMobile, String smsCode, String userPassword, BizCallback<Member.User> callback) {
        // The service method takes the password before the SMS code, so the arguments are swapped
        // relative to this method's parameters.
        Call<ApiResult<Member.User>> call = Api.apiService().forgetPassword(userMobile, userPassword, smsCode);
        CallHelper.dispatch(call, callback);

    }

    @Override
    public void sendSmsCaptcha(String userMobile, BizCallback<Void> callback) {
        // Sends 1 as the second sendCode argument, while the registration model sends 0.
        Call<ApiResult<Void>> call = Api.apiService().sendCode(userMobile, 1);
        CallHelper.dispatch(call, callback);
    }
}
