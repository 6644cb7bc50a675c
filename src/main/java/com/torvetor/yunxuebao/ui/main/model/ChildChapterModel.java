/*
 * Loads one page of child chapters under a parent chapter id, with the login id and token supplied
 * as plain strings; pageNo is forwarded unchanged and is not range-checked here before the request
 * is built.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.ui.main.contract.ChildChapterContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ChildChapterModel implements ChildChapterContract.Model{
    @Override
    public void queryChaptersByFather(String fatherId, String loginId, int pageNo, String token, BizCallback<List<Chapter>> cb) {
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryChaptersByFatherId(fatherId, loginId, pageNo, token);
        CallHelper.dispatch(call, cb);
    }
}
