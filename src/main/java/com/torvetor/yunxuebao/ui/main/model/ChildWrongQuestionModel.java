/*
 * Loads one page of chapters from queryWrongChapters under a parent id for the given user. It
 * takes the same arguments in the same order as ChildCollectModel and differs only in the endpoint
 * called; userInfo must be non-null since its id and token are read.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.ChildWrongQuestionContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ChildWrongQuestionModel implements ChildWrongQuestionContract.Model{
    @Override
    public void queryChaptersByFather(String fatherId, int pageNo, UserInfo userInfo, BizCallback<List<Chapter>> cb) {
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryWrongChapters(fatherId, pageNo, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

}
