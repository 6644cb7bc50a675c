/*
 * Declares the model, view and presenter roles for listing chapters, either all of them for a user
 * or a page under a given chapter id. Both queries feed the single bindChapters hook.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface QuestionLogContract {

    interface Model extends BaseModel {

        /**
         * Both variants end in bindChapters, and the list it receives carries no marker of which
         * query produced it.
         */
        void queryChaptersByChapterId(String chapterId, int pageNo, UserInfo userInfo, BizCallback<List<Chapter>> callback);

        /**
         * queryChapters needs only the user, while the other variant also takes a chapter id and a
         * page number.
         */
        void queryChapters(UserInfo userInfo, BizCallback<List<Chapter>> callback);
    }

    interface View extends BaseView {

        void bindChapters(List<Chapter> chapters);


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void queryChaptersByChapterId(String chapterId, int pageNo, UserInfo userInfo);

        public abstract void queryChapters(UserInfo userInfo);
    }
}
