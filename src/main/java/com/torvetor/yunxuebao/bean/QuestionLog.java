package com.torvetor.yunxuebao.bean;

import java.util.List;

/**
 * 做题记录里的一道题；convert() 转成答题页用的 CommonQuestion
 */
public class QuestionLog {

    /**
     * 题目 id
     */
    public String id;
    /**
     * 本条记录的 id
     */
    public String outerId;
    public String analysis;
    public String answer;
    public String categoryId;
    public String chapterId;
    public int collectFlag;
    public int fraction;
    public String questionSourceId;
    public QuestionType questionType;
    public String stem;
    public String testPageId;
    public String testRulePageId;
    /**
     * 记录里的答案，也作为 userAnswer 显示
     */
    public String logAnswer;
    public List<AnswerOption> answerList;

    public CommonQuestion convert() {
        CommonQuestion commonQuestion = new CommonQuestion();
        commonQuestion.setType(CommonQuestion.TYPE_LOG);
        commonQuestion.setOuterId(outerId);
        commonQuestion.setAnalysis(analysis);
        commonQuestion.setAnswer(answer);
        commonQuestion.setCategoryId(categoryId);
        commonQuestion.setChapterId(chapterId);
        commonQuestion.setCollectFlag(collectFlag);
        commonQuestion.setFraction(fraction);
        commonQuestion.setQuestionId(id);
        commonQuestion.setQuestionSourceId(questionSourceId);
        commonQuestion.setQuestionType(questionType);
        commonQuestion.setStem(stem);
        commonQuestion.setTestPageId(testPageId);
        commonQuestion.setTestRulePageId(testRulePageId);
        commonQuestion.setLogAnswer(logAnswer);
        commonQuestion.setUserAnswer(logAnswer);
        commonQuestion.setAnswerList(answerList);
        return commonQuestion;
    }
}
