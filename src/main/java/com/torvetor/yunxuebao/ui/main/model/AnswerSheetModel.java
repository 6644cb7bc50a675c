/*
 * Submits a finished test page: the page id and the user's id and token form one request, whose
 * outcome reaches the caller only through the callback given to CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.AnswerSheetContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import retrofit2.Call;

public class AnswerSheetModel implements AnswerSheetContract.Model {
    @Override
    public void questionSubmit(String testPageId, UserInfo userInfo, BizCallback<Void> cb) {
        Call<ApiResult<Void>> call = Api.apiService().questionSubmit(testPageId, userInfo.id,
                userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
