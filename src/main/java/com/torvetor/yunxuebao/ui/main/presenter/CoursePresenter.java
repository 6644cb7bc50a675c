/*
 * Loads a page of courses and the course ads for the view through two independent model calls.
 * queryCourses wraps its request with a loading indicator and error tips. queryAds runs with no
 * loading state and only logs its failures. The two share no state, so they can be called in any
 * order.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.CourseContract;
import com.torvetor.yunxuebao.utils.LogUtils;

import java.util.List;

public class CoursePresenter extends CourseContract.Presenter{

    @Override
    public void queryCourses(int pageNo, UserInfo userInfo) {
        mModel.queryCourses(pageNo, userInfo, new DefCallback<List<Course>>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(List<Course> data) {
                mView.bindCourses(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            // onError both shows a fixed tip and writes an error log line, so this failure is
            // visible to the user and also in the log.
            @Override
            public void onError() {
                mView.showErrorTip("请求错误");
                LogUtils.loge("------ > 请求热门课程接口错误");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }

    @Override
    public void queryAds() {
        mModel.queryAds(new DefCallback<List<Ad>>() {
            @Override
            public void onSuccess(List<Ad> data) {
                mView.bindAds(data);
            }

            // An ad failure is only logged at debug level; the view's ads are left as they were.
            @Override
            public void onFailure(String msg) {
                LogUtils.logd("------ > 请求课程广告错误:"+msg);
            }
        });
    }

}
