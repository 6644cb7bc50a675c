/*
 * Loads the courses tied to one source id for a user and binds them to the view. onBefore opens
 * the loading indicator and onComplete closes it. Failures with a message show that message, while
 * onError is not overridden, so DefCallback's own handling applies there.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.CourseListContract;

import java.util.List;

public class CourseListPresenter extends CourseListContract.Presenter{

    @Override
    public void queryCoursesBySourceId(String sourceId, UserInfo userInfo) {
        mModel.queryCoursesBySourceId(sourceId, userInfo, new DefCallback<List<Course>>() {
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

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
