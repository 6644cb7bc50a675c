/*
 * Generic holder whose payInfo type T varies with the payment method; both fields have getters
 * only.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 下单结果：订单号和支付参数（支付宝为订单串，微信为 WxpayInfo）
 */
public class OrderPayInfo<T> {

    private String orderId;
    private T payInfo;

    public String getOrderId() {
        return orderId;
    }

    public T getPayInfo() {
        return payInfo;
    }

}
