/*
 * Loads one page of the user's products for the category from userInfo.getLastCategoryId(); the
 * items arrive as Course objects, and pageNo is sent after the user id and before the token.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.MyProductContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class MyProductModel implements MyProductContract.Model {

    @Override
    public void queryMyProducts(int pageNo, UserInfo userInfo, BizCallback<List<Course>> cb) {
        Call<ApiResult<List<Course>>> call = Api.apiService().queryMyProducts(userInfo.getLastCategoryId(),
                userInfo.id, pageNo, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
