/*
 * Drives the question screens. It loads question sets by chapter or by product, loads the user's
 * collected, history and wrong-answer lists, and records user actions: toggling a collection,
 * answering a question and viewing one. The loading requests show an indicator in onBefore, clear
 * it in onComplete and show failures as tips, whereas the three record methods run with no
 * indicator. Results reach the view only through callbacks, so each bind or success method on the
 * view runs later, after the model responds.
 */
package com.torvetor.yunxuebao.ui.main.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.QuestionCollect;
import com.torvetor.yunxuebao.bean.QuestionInfo;
import com.torvetor.yunxuebao.bean.QuestionLog;
import com.torvetor.yunxuebao.bean.QuestionWrong;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.QuestionContract;
import com.torvetor.yunxuebao.utils.LogUtils;

import java.util.List;

public class QuestionPresenter extends QuestionContract.Presenter {
    @Override
    public void queryQuestionsByChapterId(String chapterId, UserInfo userInfo) {
        // Both question-set loaders feed bindQuestions with a QuestionInfo, so the view handles
        // chapter and product sources the same way.
        mModel.queryQuestionsByChapterId(chapterId, userInfo, new DefCallback<QuestionInfo>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(QuestionInfo data) {
                mView.bindQuestions(data);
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

    @Override
    public void queryQuestionsByProductId(Product product, UserInfo userInfo) {
        // The whole Product object is passed rather than an id, so choosing which of its fields to
        // send is left to the model.
        mModel.queryQuestionsByProductId(product, userInfo, new DefCallback<QuestionInfo>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(QuestionInfo data) {
                mView.bindQuestions(data);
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

    @Override
    public void queryQuestionsAtCollect(String chapterId, UserInfo userInfo) {
        // The collected, history and wrong-answer queries each bind to a separate view method that
        // matches their list element type.
        mModel.queryQuestionsAtCollect(chapterId, userInfo, new DefCallback<List<QuestionCollect>>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(List<QuestionCollect> data) {
                mView.bindQuestionCollects(data);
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

    @Override
    public void queryQuestionsAtHistory(String chapterId, UserInfo userInfo) {
        mModel.queryQuestionsAtHistory(chapterId, userInfo, new DefCallback<List<QuestionLog>>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(List<QuestionLog> data) {
                mView.bindQuestionLogs(data);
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

    @Override
    public void queryQuestionsAtWrong(String chapterId, UserInfo userInfo) {
        mModel.queryQuestionsAtWrong(chapterId, userInfo, new DefCallback<List<QuestionWrong>>() {
            @Override
            public void onBefore() {
                mView.showLoading("加载中...");
            }

            @Override
            public void onSuccess(List<QuestionWrong> data) {
                mView.bindQuestionWrongs(data);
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

    // 添加收藏记录
    @Override
    public void collect(final CommonQuestion question, String collectType,UserInfo userInfo) {
            // question is final so the anonymous callback can read and change it after the request
            // returns. The callback mutates the same object the caller passed in.
            mModel.collect(question,collectType,userInfo,new DefCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // The flag is flipped only after the server confirms. If the question reports
                    // itself collected, the flag becomes 0, otherwise 1; so a collected question
                    // sent here comes back uncollected, and the view receives that updated object.
                    question.setCollectFlag(question.isCollected() ? 0 : 1);
                    mView.collectSuccess(question);
                }

                @Override
                public void onFailure(String msg) {
                    // On failure the flag has not been flipped, so isCollected still reflects the
                    // state before the request. An uncollected question means adding failed; a
                    // collected one means removing failed.
                    if (!question.isCollected()) {
                        mView.showErrorTip("收藏失败");
                    } else {
                        mView.showErrorTip("取消收藏失败");
                    }
                }
            });
    }


    // 添加做题记录
    @Override
    public void addDoQuestionRecord(final CommonQuestion question, UserInfo userInfo) {
        // A failed answer record is only logged and never shown to the user, so answering
        // continues even if the record is lost.
        mModel.addDoQuestionRecord(question,userInfo,new DefCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                mView.addDoQuestionRecordSuccess();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.loge("------ > 添加做题记录失败，" + msg);
            }
        });

    }

    // 增加历史记录
    @Override
    public void addHistoryRecord(CommonQuestion question, String sourceId, UserInfo userInfo) {
        // Same pattern as the answer record: success notifies the view and failure is only logged.
        // sourceId is passed through to the model as given.
        mModel.addHistoryRecord(question,sourceId,userInfo,new DefCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                mView.addHistoryRecordSuccess();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.loge("------ > 增加历史记录失败：" + msg);
            }
        });
    }

}
