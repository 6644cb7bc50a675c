package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;

import java.util.List;

/**
 * The Presenter's queryChapters maps to the Model's querySections. Both take the same four ids in
 * the same order.
 */
public interface ChapterContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryChapters(String subjectId, String versionId, String gradeId, String termId);
    }

    interface View extends BaseView {
        void bindChapters(List<Chapter> chapters);
    }

    interface Model extends BaseModel {
        void querySections(String subjectId, String versionId, String gradeId, String termId, BizCallback<List<Chapter>> callback);
    }


}
