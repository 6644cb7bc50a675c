/*
 * A plain record of one locally stored answer: the question, the user's answer text, the chapter
 * or product it belongs to, and its position. It has getters and setters only, with no validation.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 本地数据库里的一条答题记录（表 question）
 */
public class LocalQuestion {

    private String questionId;
    private String userAnswer;
    private String chapterId;
    private String productId;
    /**
     * position is an int, so a record whose position was never set reads as 0.
     */
    private int position;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
