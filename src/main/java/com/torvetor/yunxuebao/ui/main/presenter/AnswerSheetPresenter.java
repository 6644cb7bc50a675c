/*
 * Submits an answer sheet through the model and drives the view's loading and error state from the
 * callback. The loading indicator is shown in onBefore and cleared only in onComplete. A failure
 * with a message shows that message, onError shows a fixed tip instead, and success calls
 * submitSuccess.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.AnswerSheetContract;

public class AnswerSheetPresenter extends AnswerSheetContract.Presenter {
    @Override
    public void questionSubmit(String testPageId, UserInfo userInfo) {
        mModel.questionSubmit(testPageId, userInfo, new DefCallback<Void>() {
            @Override
            public void onBefore() {
                mView.showLoading("");
            }

            @Override
            public void onSuccess(Void data) {
                mView.submitSuccess();
            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorTip(msg);
            }

            @Override
            public void onError() {
                mView.showErrorTip("提交失败");
            }

            @Override
            public void onComplete() {
                mView.stopLoading();
            }
        });
    }
}
