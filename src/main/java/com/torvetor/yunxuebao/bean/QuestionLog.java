/*
 * Adds a record id, a page id and a logged answer to the inherited Question fields, so a history
 * entry can be converted into a CommonQuestion.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 做题记录里的一道题；convert() 转成答题页用的 CommonQuestion
 */
public class QuestionLog extends Question {

    /**
     * 本条记录的 id
     */
    public String outerId;
    public String testRulePageId;
    /**
     * 记录里的答案，也作为 userAnswer 显示
     */
    public String logAnswer;

    public CommonQuestion convert() {
        CommonQuestion commonQuestion = new CommonQuestion();
        commonQuestion.setType(CommonQuestion.TYPE_LOG);
        commonQuestion.setOuterId(outerId);
        commonQuestion.setTestRulePageId(testRulePageId);
        commonQuestion.setLogAnswer(logAnswer);
        convert(commonQuestion);
        // This runs after the inherited convert, so logAnswer replaces whatever userAnswer that
        // call may have left on the result.
        commonQuestion.setUserAnswer(logAnswer);
        return commonQuestion;
    }
}
