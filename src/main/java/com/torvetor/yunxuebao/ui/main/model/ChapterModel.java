/*
 * Loads the chapter list for one column within one category, passing the login id and token as
 * plain strings rather than a UserInfo, and routes the result to the caller's callback through
 * CallHelper.dispatch.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.ui.main.contract.ChapterContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ChapterModel implements ChapterContract.Model {
    @Override
    public void querySections(String columnId, String categoryId, String loginId, String token, BizCallback<List<Chapter>> cb) {
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryChapters(columnId,
                categoryId, loginId, token);
        CallHelper.dispatch(call, cb);
    }
}
