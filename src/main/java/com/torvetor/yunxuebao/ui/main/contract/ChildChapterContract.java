package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;

import java.util.List;

/**
 * pageNo is an int here, while the other arguments are strings. Presenter and Model must keep the
 * same types and order.
 */
public interface ChildChapterContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryChaptersByFather(String fatherId, String loginId, int pageNo, String token);
    }

    interface View extends BaseView {
        void bindChapters(List<Chapter> chapters);
    }

    interface Model extends BaseModel {
        void queryChaptersByFather(String fatherId, String loginId, int pageNo, String token, BizCallback<List<Chapter>> callback);
    }
}
