/*
 * Declares the view, model and presenter for a paged article list. The presenter's queryArticles
 * takes category, column and page number, the model answers through a BizCallback, and the view
 * receives each page in bindArticles.
 */
package com.torvetor.yunxuebao.ui.strategy.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Article;

import java.util.List;

public interface ArticleContract {
    interface View extends BaseView {
        void bindArticles(List<Article> articles);//绑定
    }

    interface Model extends BaseModel {
        void queryArticles(String categoryId, String columnId, int pageNo, BizCallback<List<Article>> bizCallback);//查询专题文章
    }

    abstract class Presenter extends BasePresenter<View, Model> {
      public abstract void queryArticles(String categoryId, String columnId, int pageNo);
    }

}
