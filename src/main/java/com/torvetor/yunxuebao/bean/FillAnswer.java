/*
 * Holds one mutable answer string, given in the constructor and replaceable later through the
 * setter.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 填空题的一个空的答案
 */
public class FillAnswer {

    private String answer;

    public FillAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
