/*
 * Adds a record id and a page id to the inherited Question fields, so a saved favourite can be
 * turned into a CommonQuestion.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 收藏夹里的一道题；convert() 转成答题页用的 CommonQuestion
 */
public class QuestionCollect extends Question {

    /**
     * 本条记录的 id
     */
    public String outerId;
    public String testRulePageId;

    /**
     * Sets the collect type and both ids first, then passes the object to the inherited
     * convert(CommonQuestion) and returns what that gives back.
     */
    public CommonQuestion convert() {
        CommonQuestion commonQuestion = new CommonQuestion();
        commonQuestion.setType(CommonQuestion.TYPE_COLLECT);
        commonQuestion.setOuterId(outerId);
        commonQuestion.setTestRulePageId(testRulePageId);
        return convert(commonQuestion);
    }
}
