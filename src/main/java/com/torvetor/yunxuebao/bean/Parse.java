/*
 * Immutable display settings for an answer explanation. All three values are fixed in the
 * constructor and afterwards only read through getters.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 选择题解析的显示方式：enabled 显示解析，atOnce 立即展开解析并锁定选项
 */
public class Parse {

    private boolean enabled;
    private boolean atOnce;
    /**
     * 题型
     */
    private int type;

    public Parse(boolean enabled, boolean atOnce, int type) {
        this.enabled = enabled;
        this.atOnce = atOnce;
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAtOnce() {
        return atOnce;
    }

    public int getType() {
        return type;
    }
}
