/*
 * Loads a test's details for a product and binds the result to the view, with the usual loading
 * indicator and error tips. This request authenticates with a raw token rather than a UserInfo.
 * The presenter also records a viewed question in the user's history.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.Test;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.TestDetailContract;
import com.torvetor.yunxuebao.utils.LogUtils;

public class TestDetailPresenter extends TestDetailContract.Presenter {

    @Override
    public void queryTestDetail(String productId, String token) {
        mModel.queryTestDetail(productId, token, new DefCallback<Test>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(Test data) {
                mView.bindTest(data);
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

    // 增加历史记录
    @Override
    public void addHistory(String questionId, String sourceId, UserInfo userInfo) {
        // History recording is invisible to the user. Success does nothing, and failure logs a
        // fixed message that leaves out the server's msg.
        mModel.addHistory(questionId, sourceId, userInfo, new DefCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onFailure(String msg) {
                LogUtils.loge("------ > 历史记录增加失败");
            }
        });
    }
}
