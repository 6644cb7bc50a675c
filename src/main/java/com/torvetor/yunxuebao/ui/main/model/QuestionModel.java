/*
 * Handles question data for a user: loading questions by chapter or by product, listing collected,
 * history and wrong questions for a chapter, and recording collect actions, answers and history
 * entries. Every method builds one request from its arguments plus the user's id and token and
 * passes it with the callback to CallHelper.dispatch; no state is kept between calls, so callers
 * decide the order.
 */
package com.torvetor.yunxuebao.ui.main.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.QuestionCollect;
import com.torvetor.yunxuebao.bean.QuestionInfo;
import com.torvetor.yunxuebao.bean.QuestionLog;
import com.torvetor.yunxuebao.bean.QuestionWrong;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.QuestionContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.util.List;

import retrofit2.Call;

public class QuestionModel implements QuestionContract.Model{

    @Override
    public void queryQuestionsByChapterId(String chapterId, UserInfo userInfo, BizCallback<QuestionInfo> cb) {
        // Here the user id comes before chapterId, the reverse of the other chapter-based requests
        // in this class.
        Call<ApiResult<QuestionInfo>> call = Api.apiService().queryQuestionsByChapterId(userInfo.id, chapterId, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void queryQuestionsByProductId(Product product, UserInfo userInfo, BizCallback<QuestionInfo> cb) {
        // Both the product's id and its chapterId are sent, so a null product throws before any
        // request is built.
        Call<ApiResult<QuestionInfo>> call = Api.apiService().queryQuestionsByProductId(userInfo.id, product.id,
                product.chapterId, userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void collect(CommonQuestion question, String collectType, UserInfo userInfo, BizCallback<Void> cb) {
        // The category sent with a collect comes from the user's last category, not from the
        // question, while the chapter comes from question.getChapterId().
        Call<ApiResult<Void>> call = Api.apiService().questionCollect(question.getQuestionId(), userInfo.id,
                userInfo.getLastCategoryId(), collectType,question.getChapterId(), userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void queryQuestionsAtCollect(String chapterId, UserInfo userInfo, BizCallback<List<QuestionCollect>> cb) {
        Call<ApiResult<List<QuestionCollect>>> call = Api.apiService().queryCollectQuestions(chapterId, userInfo.id, userInfo.token);
        CallHelper.dispatch(call,cb);
    }

    @Override
    public void queryQuestionsAtHistory(String chapterId, UserInfo userInfo, BizCallback<List<QuestionLog>> cb) {
        Call<ApiResult<List<QuestionLog>>> call = Api.apiService().queryLogQuestions(chapterId, userInfo.id, userInfo.token);
        CallHelper.dispatch(call,cb);
    }

    @Override
    public void queryQuestionsAtWrong(String chapterId, UserInfo userInfo, BizCallback<List<QuestionWrong>> cb) {
        Call<ApiResult<List<QuestionWrong>>> call = Api.apiService().queryWrongQuestions(chapterId, userInfo.id, userInfo.token);
        CallHelper.dispatch(call,cb);
    }

    @Override
    public void addDoQuestionRecord(CommonQuestion question, UserInfo userInfo, BizCallback<Void> cb) {
        // The boolean result becomes a string flag: a correct answer sends "1", any other sends
        // "0".
        String isRight = "0";
        if (question.isRight()) {
            isRight = "1";
        }
        // The request carries the test page id, question id, user id, chapter id, the flag, the
        // last category id and the user's local answer, then the token, in that order.
        Call<ApiResult<Void>> call = Api.apiService().addDoQuestionRecord(question.getTestPageId(),
                question.getQuestionId(), userInfo.id, question.getChapterId(), isRight,
                userInfo.getLastCategoryId(),question.getUserLocalAnswer(), userInfo.token);
        CallHelper.dispatch(call, cb);
    }

    @Override
    public void addHistoryRecord(CommonQuestion question, String sourceId, UserInfo userInfo, BizCallback<Void> cb) {
        if (question.isRight()) {
        }
        // Sends the question id and sourceId followed by the user's id and token.
        Call<ApiResult<Void>> call = Api.apiService().addHistoryRecord(question.getQuestionId(),
                sourceId,
                userInfo.id, userInfo.token);
        CallHelper.dispatch(call, cb);
    }
}
