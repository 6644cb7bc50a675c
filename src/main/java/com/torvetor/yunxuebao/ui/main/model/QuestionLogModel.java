/*
 * Loads log chapters in two ways that call overloads of queryLogChapters: an unpaged list for the
 * user's last category, and one page of chapters under a given chapter id. Both read userInfo.id
 * and token, so userInfo must be non-null.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.QuestionLogContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class QuestionLogModel implements QuestionLogContract.Model {
    @Override
    public void queryChapters(UserInfo userInfo, BizCallback<List<Chapter>> cb) {
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryLogChapters(userInfo.getLastCategoryId(),
                userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void queryChaptersByChapterId(String chapterId, int pageNo, UserInfo userInfo, BizCallback<List<Chapter>> cb) {
        // The four-argument overload is selected because pageNo is passed; its first argument is a
        // chapter id rather than a category id.
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryLogChapters(chapterId,
                pageNo, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
