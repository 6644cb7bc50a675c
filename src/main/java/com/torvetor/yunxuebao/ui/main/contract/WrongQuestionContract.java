/*
 * Declares the model, view and presenter roles for loading a user's wrong-question chapters, which
 * reach the view through bindWrongChapters.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Chapter;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface WrongQuestionContract {

    interface Model extends BaseModel {

        void queryWrongChapters(UserInfo userInfo, BizCallback<List<Chapter>> callback);
    }

    interface View extends BaseView {
        void bindWrongChapters(List<Chapter> chapters);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Takes the model query's arguments minus its callback; with a void return, the chapter
         * list can only arrive through the view.
         */
        public abstract void queryWrongChapters(UserInfo userInfo);
    }
}
