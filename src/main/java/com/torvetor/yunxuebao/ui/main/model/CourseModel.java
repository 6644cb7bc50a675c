/*
 * Supplies two independent requests: a paged course list for the user's category, and a list of
 * course ads that needs no user data. Neither keeps any state, so the two may be called in any
 * order.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.CourseContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class CourseModel implements CourseContract.Model {

    @Override
    public void queryCourses(int pageNo, UserInfo userInfo, BizCallback<List<Course>> cb) {
        // Reads the categoryId field directly, where other models here call getLastCategoryId(),
        // and places pageNo after the user id.
        Call<ApiResult<List<Course>>> call = Api.apiService().queryCourses(userInfo.categoryId,
                userInfo.id, pageNo, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void queryAds(BizCallback<List<Ad>> cb) {
        Call<ApiResult<List<Ad>>> call = Api.apiService().queryCourseAds();
        CallHelper.dispatch(call, cb);
    }
}
