/*
 * Public fields hold one paper's name, participant count and star difficulty.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 试卷简介
 */
public class Test {
    public String name;
    /**
     * 参加人数
     */
    public int peopleNumber;
    /**
     * 难度，星数
     */
    public int difficuty;
}
