/*
 * Loads one page of the user's purchased courses through the inherited mModel and forwards the
 * outcome to mView. A loading indicator is raised in onBefore and cleared in onComplete. The
 * course list goes to bindUserOrders. A server message, or a fixed load-failure text from onError,
 * goes to showErrorTip.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.MyProductContract;

import java.util.List;

public class MyProductPresenter extends MyProductContract.Presenter {

    @Override
    public void queryMyProducts(int pageNo, UserInfo userInfo) {
        mModel.queryMyProducts(pageNo, userInfo, new DefCallback<List<Course>>() {
            @Override
            public void onBefore() {
                mView.showLoading(null);
            }

            @Override
            public void onSuccess(List<Course> data) {
                mView.bindUserOrders(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onError() {
                mView.showErrorTip("加载失败");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
