/*
 * Declares the roles for paging through the chapters under a parent chapter id for a user. The
 * presenter and the model take fatherId, an int pageNo and UserInfo in the same order, and the
 * model adds a callback for the List<Chapter>. The view receives each page through bindChapters.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface ChildCollectContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryChaptersByFather(String fatherId, int pageNo, UserInfo userInfo);
    }

    interface View extends BaseView {
        void bindChapters(List<Chapter> chapters);
    }

    interface Model extends BaseModel {
        void queryChaptersByFather(String fatherId, int pageNo, UserInfo userInfo, BizCallback<List<Chapter>> callback);
    }
}
