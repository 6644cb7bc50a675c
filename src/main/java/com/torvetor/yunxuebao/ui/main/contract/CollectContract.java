/*
 * Declares the roles for loading a user's chapters in a single query with no paging argument. The
 * presenter takes only UserInfo, the model returns the chapters through a BizCallback, and the
 * view gets them via bindChapters.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface CollectContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryChapters(UserInfo userInfo);
    }

    interface View extends BaseView {
        void bindChapters(List<Chapter> chapters);
    }

    interface Model extends BaseModel {
        void queryChapters(UserInfo userInfo, BizCallback<List<Chapter>> callback);
    }
}
