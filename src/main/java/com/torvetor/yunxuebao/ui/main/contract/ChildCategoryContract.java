/*
 * Declares the roles for loading the child categories of a parent id, with the model returning one
 * List<Category> per query through its callback. The view has two bind methods of the same type,
 * bindLeft and bindRight, so which list goes to which side is decided by the presenter.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.Category;

import java.util.List;

public interface ChildCategoryContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void queryChildren(String parentId);
    }

    interface View extends BaseView {
        void bindLeft(List<Category> categories);
        void bindRight(List<Category> categories);
    }

    interface Model extends BaseModel {
        void queryChildren(String parentId, BizCallback<List<Category>> callback);
    }
}
