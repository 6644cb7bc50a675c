/*
 * Declares the model, view and presenter roles for a question-practice screen. It loads questions
 * by product or by chapter, loads a chapter's collected, wrong and history entries, and records
 * history, attempts and collections. Each presenter method has a model method of the same name and
 * takes its arguments minus the callback. Each model result has a matching view hook: one bind
 * method per result type and one success method per write.
 */
package com.torvetor.yunxuebao.ui.main.contract;

import com.torvetor.yunxuebao.base.BaseModel;
import com.torvetor.yunxuebao.base.BasePresenter;
import com.torvetor.yunxuebao.base.BaseView;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.QuestionCollect;
import com.torvetor.yunxuebao.bean.QuestionInfo;
import com.torvetor.yunxuebao.bean.QuestionLog;
import com.torvetor.yunxuebao.bean.QuestionWrong;
import com.torvetor.yunxuebao.bean.UserInfo;

import java.util.List;

public interface QuestionContract {

    interface Model extends BaseModel {

        /**
         * Unlike the other loaders, this one takes a whole Product rather than an id. It yields
         * the same QuestionInfo as the chapter query, so bindQuestions serves both.
         */
        void queryQuestionsByProductId(Product product, UserInfo userInfo, BizCallback<QuestionInfo> callback);

        void queryQuestionsByChapterId(String chapterId, UserInfo userInfo, BizCallback<QuestionInfo> callback);

        /**
         * The collected, wrong and history queries all key on a chapterId string. Each returns its
         * own list type and so needs its own bind method on the view.
         */
        void queryQuestionsAtCollect(String chapterId, UserInfo userInfo, BizCallback<List<QuestionCollect>> callback);

        void queryQuestionsAtWrong(String chapterId, UserInfo userInfo, BizCallback<List<QuestionWrong>> callback);

        void queryQuestionsAtHistory(String chapterId, UserInfo userInfo, BizCallback<List<QuestionLog>> callback);

        /**
         * All three writes call back with Void, so success carries no data. Only addHistoryRecord
         * takes a recordId.
         */
        void addHistoryRecord(CommonQuestion question, String recordId, UserInfo userInfo, BizCallback<Void> callback);

        void addDoQuestionRecord(CommonQuestion question, UserInfo userInfo, BizCallback<Void> callback);

        /**
         * collectType travels with the question, and collectSuccess hands that same question back so
         * the view knows which item changed.
         */
        void collect(CommonQuestion question, String collectType, UserInfo userInfo, BizCallback<Void> callback);
    }

    interface View extends BaseView {
        void bindQuestions(QuestionInfo questionInfo);

        void bindQuestionCollects(List<QuestionCollect> questionCollects);

        void bindQuestionWrongs(List<QuestionWrong> questionWrongs);

        void bindQuestionLogs(List<QuestionLog> questionLogs);

        void addHistoryRecordSuccess();

        void addDoQuestionRecordSuccess();

        void collectSuccess(CommonQuestion question);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void queryQuestionsByProductId(Product product, UserInfo userInfo);

        public abstract void queryQuestionsByChapterId(String chapterId, UserInfo userInfo);

        public abstract void queryQuestionsAtCollect(String chapterId, UserInfo userInfo);

        public abstract void queryQuestionsAtWrong(String chapterId, UserInfo userInfo);

        public abstract void queryQuestionsAtHistory(String chapterId, UserInfo userInfo);

        public abstract void addHistoryRecord(CommonQuestion question, String recordId, UserInfo userInfo);

        public abstract void addDoQuestionRecord(CommonQuestion question, UserInfo userInfo);

        public abstract void collect(CommonQuestion question, String collectType, UserInfo userInfo);
    }
}
