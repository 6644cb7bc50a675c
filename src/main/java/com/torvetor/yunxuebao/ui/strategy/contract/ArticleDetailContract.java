/*
 * Declares the detail screen's view, model and presenter. The view needs only BaseView's loading
 * and error hooks, while presenter and model carry a single read call that marks an article read
 * for a user and returns no data.
 */
package com.torvetor.yunxuebao.ui.strategy.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;

public interface ArticleDetailContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
        void read(String articleId, String userId, BizCallback<Void> bizCallback);//标记文章已读
    }

    abstract class Presenter extends BasePresenter<View, Model> {
      public abstract void read(String articleId, String userId);//标记文章已读
    }

}
