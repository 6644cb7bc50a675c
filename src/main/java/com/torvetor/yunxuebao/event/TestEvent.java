/*
 * Immutable event carrying one int position, set in the constructor and only read afterwards.
 */
package com.torvetor.yunxuebao.event;

/**
 * 做题结束后通知刷新进度；position 1 表示需要刷新
 */
public class TestEvent {

    private int position;

    public TestEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
