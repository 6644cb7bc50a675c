/*
 * Declares the presenter, view and model roles for deleting a history record, identified by
 * question id and source id, for a user. The model's delHistory takes the presenter's three
 * arguments plus a BizCallback<Void>. The view learns of success only through delHistorySuccess,
 * which carries no data.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.UserInfo;

public interface AnswerReportContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void delHistory(String questionId, String sourceId, UserInfo userInfo);
    }

    interface View extends BaseView {
        void delHistorySuccess();
    }

    interface Model extends BaseModel {
        void delHistory(String questionId, String sourceId, UserInfo userInfo, BizCallback<Void> callback);
    }
}
