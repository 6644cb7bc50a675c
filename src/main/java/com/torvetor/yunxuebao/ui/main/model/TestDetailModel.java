package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Test;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.TestDetailContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class TestDetailModel implements TestDetailContract.Model{
    @Override
    public void queryTestDetail(String productId, String token, BizCallback<Test> callback) {
        Call<ApiResult<Test>> call = Api.apiService().queryTestDetail(productId, token);
        CallHelper.dispatch(call, callback);
    }

    @Override
    public void addHistory(String questionId, String sourceId, UserInfo userInfo, BizCallback<Void> callback) {
        // userInfo must be non-null because id and token are read here. sourceId goes between the
        // question id and the user id, as addHistoryRecord takes them.
        Call<ApiResult<Void>> call = Api.apiService().addHistoryRecord(questionId, sourceId, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, callback);
    }
}
