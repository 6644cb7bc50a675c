/*
 * Declares the roles for loading the courses that belong to one source id for a user. The model's
 * query takes the presenter's two arguments plus a BizCallback for the List<Course>. The view
 * receives the result through bindCourses.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface CourseListContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryCoursesBySourceId(String sourceId, UserInfo userInfo);
    }

    interface View extends BaseView {
        void bindCourses(List<Course> courses);
    }

    interface Model extends BaseModel {
        void queryCoursesBySourceId(String sourceId, UserInfo userInfo, BizCallback<List<Course>> callback);
    }
}
