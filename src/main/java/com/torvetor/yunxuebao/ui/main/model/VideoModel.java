/*
 * Requests an Sts result from the API service using only the user's token, then hands the Call and
 * the callback to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Sts;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.VideoContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class VideoModel implements VideoContract.Model {


    @Override
    public void querySTS(UserInfo userInfo, BizCallback<Sts> callback) {
        // userInfo must be non-null, since its token is read before any request is built.
        Call<ApiResult<Sts>> call = Api.apiService().querySTS(userInfo.token);
        CallHelper.dispatch(call, callback);
    }


}
