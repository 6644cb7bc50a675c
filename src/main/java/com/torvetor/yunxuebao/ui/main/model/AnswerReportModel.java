/*
 * Builds the request that deletes one answer-history record for the given user and passes it, with
 * the caller's callback, to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.AnswerReportContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class AnswerReportModel implements AnswerReportContract.Model {

    @Override
    public void delHistory(String questionId, String sourceId, UserInfo userInfo, BizCallback<Void> cb) {
        // The user id goes between questionId and sourceId in the argument order, and a null
        // userInfo throws here before any request is made.
        Call<ApiResult<Void>> call = Api.apiService().delHistoreyRecord(questionId, userInfo.id,
                sourceId, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
