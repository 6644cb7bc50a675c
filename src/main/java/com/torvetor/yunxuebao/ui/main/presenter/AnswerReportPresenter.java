/*
 * Asks the model to delete a history record and tells the view when that succeeds. A failure is
 * only logged, so the view gets no signal on that path and keeps its current state.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.AnswerReportContract;
import com.torvetor.yunxuebao.utils.LogUtils;

public class AnswerReportPresenter extends AnswerReportContract.Presenter{
    @Override
    public void delHistory(String questionId, String sourceId, UserInfo userInfo) {
        mModel.delHistory(questionId, sourceId, userInfo, new DefCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // delHistorySuccess takes no data; the Void result is not used.
                mView.delHistorySuccess();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.loge("------ > 取消历史记录失败：" + msg);
            }
        });
    }

}
