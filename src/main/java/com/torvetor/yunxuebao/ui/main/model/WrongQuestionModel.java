/*
 * Loads the chapters that hold a user's wrong questions, taking category, user id and token from
 * one UserInfo and dispatching the Call through CallHelper to the caller's callback.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.WrongQuestionContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class WrongQuestionModel implements WrongQuestionContract.Model {

    @Override
    public void queryWrongChapters(UserInfo userInfo, BizCallback<List<Chapter>> callback) {
        // The category is not a parameter but comes from getLastCategoryId, so the result depends
        // on what that returns for this UserInfo.
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryWrongChapters(userInfo.getLastCategoryId(), userInfo.id, userInfo.token);
        CallHelper.dispatch(call, callback);
    }
}
