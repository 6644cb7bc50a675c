/*
 * Builds a change-password request from the user token, old password and new password, in that
 * order. It then passes the Retrofit call, with the raw BizCallback, to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.ucenter.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UpdatePasswordContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class UpdatePasswordModel implements UpdatePasswordContract.Model {
    @Override
    public void updatePassword(String userToken, String oldPassword, String newPassword, BizCallback callback) {
        Call<ApiResult<Void>> call = Api.apiService().updatePassword(userToken, oldPassword, newPassword);
        CallHelper.dispatch(call, callback);
    }
}
