package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;

import java.util.List;

/**
 * The Presenter's queryChapters maps to the Model's querySections. Both take the same four
 * arguments in the same order.
 */
public interface ChapterContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryChapters(String columnId, String categoryId, String loginId, String token);
    }

    interface View extends BaseView {
        void bindChapters(List<Chapter> chapters);
    }

    interface Model extends BaseModel {
        void querySections(String columnId, String categoryId, String loginId, String token, BizCallback<List<Chapter>> callback);
    }


}
