package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

/**
 * Ads and courses are fetched by separate queries and reach the View through separate bind calls.
 * pageNo is an int here.
 */
public interface CourseContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryAds();
        public abstract void queryCourses(int pageNo, UserInfo userInfo);
    }

    interface View extends BaseView {
        void bindAds(List<Ad> ads);
        void bindCourses(List<Course> courses);
    }

    interface Model extends BaseModel {
        void queryAds(BizCallback<List<Ad>> callback);
        void queryCourses(int pageNo, UserInfo userInfo, BizCallback<List<Course>> callback);
    }
}
