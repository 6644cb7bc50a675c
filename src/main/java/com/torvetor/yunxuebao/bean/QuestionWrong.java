/*
 * Adds a record id and a page id to the inherited Question fields, so a wrong-answer entry can
 * become a CommonQuestion.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 错题本里的一道题（userAnswer 是用户做错时的答案）；convert() 转成答题页用的 CommonQuestion
 */
public class QuestionWrong extends Question {

    /**
     * 本条记录的 id
     */
    public String outerId;
    public String testRulePageId;

    /**
     * Tags the result with TYPE_WRONG and both ids before passing it to the inherited convert,
     * whose result is returned.
     */
    public CommonQuestion convert() {
        CommonQuestion commonQuestion = new CommonQuestion();
        commonQuestion.setType(CommonQuestion.TYPE_WRONG);
        commonQuestion.setOuterId(outerId);
        commonQuestion.setTestRulePageId(testRulePageId);
        return convert(commonQuestion);
    }
}
