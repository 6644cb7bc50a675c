/*
 * Declares the roles for loading top-level categories. The presenter's loadTopCategories takes no
 * arguments, and the model answers queryTopCategories through a BizCallback carrying the list. The
 * view receives either the categories or an error string through its two methods.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Category;

import java.util.List;

public interface CategoryContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadTopCategories();
    }

    interface View extends BaseView {
        void loadTopCategories(List<Category> categories);
        void loadError(String error);
    }

    interface Model extends BaseModel {
        void queryTopCategories(BizCallback<List<Category>> callback);
    }
}
