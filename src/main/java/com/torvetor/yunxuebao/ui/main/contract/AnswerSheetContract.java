package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.UserInfo;

/**
 * Submits the paper testPageId for the given user. Success carries no data and reaches
 * the View as submitSuccess.
 */
public interface AnswerSheetContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void questionSubmit(String testPageId, UserInfo userInfo);
    }

    interface View extends BaseView {
        void submitSuccess();
    }

    interface Model extends BaseModel {
        void questionSubmit(String testPageId, UserInfo userInfo, BizCallback<Void> callback);
    }
}
