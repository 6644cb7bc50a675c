/*
 * Immutable event pairing a WeChat Pay result code with a message. Both are fixed at construction
 * and only read afterwards.
 */
package com.torvetor.yunxuebao.event;

/**
 * 微信支付结果；result 同微信的 errCode：0 成功，-1 失败，-2 取消
 */
public class WxpayResultEvent {

    private int result;
    private String msg;

    public WxpayResultEvent(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
