/*
 * Holds two public question counts, one of all questions and one of wrong ones.
 */
package com.torvetor.yunxuebao.bean;

public class Statis {
    public int questionCount;
    public int errorquestionCount;
}
