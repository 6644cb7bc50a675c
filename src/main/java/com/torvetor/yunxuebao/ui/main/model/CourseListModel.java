/*
 * Fetches the courses linked to one source id for the given user, sending the source id first and
 * then the user's id and token, and leaves delivery of the list to CallHelper.dispatch and the
 * caller's callback.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.CourseListContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class CourseListModel implements CourseListContract.Model {
    @Override
    public void queryCoursesBySourceId(String sourceId, UserInfo userInfo, BizCallback<List<Course>> cb) {
        Call<ApiResult<List<Course>>> call = Api.apiService().queryCoursesBySourceId(
                sourceId, userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
