/*
 * Loads one page of the user's collected chapters under a parent id. It uses the four-argument
 * queryCollectChapters form with pageNo, unlike CollectModel, which calls the unpaged form and
 * passes the last category id instead.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.ChildCollectContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class ChildCollectModel implements ChildCollectContract.Model{
    @Override
    public void queryChaptersByFather(String fatherId, int pageNo, UserInfo userInfo, BizCallback<List<Chapter>> cb) {
        Call<ApiResult<List<Chapter>>> call = Api.apiService().queryCollectChapters(fatherId, pageNo, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

}
