/*
 * Loads the user's collected chapters for the category returned by userInfo.getLastCategoryId() in
 * one unpaged request, and hands that request with the callback to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.CollectContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class CollectModel implements CollectContract.Model {
    @Override
    public void queryChapters(UserInfo userInfo, BizCallback<List<Chapter>> cb) {
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryCollectChapters(userInfo.getLastCategoryId(),
                userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
