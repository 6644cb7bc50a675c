/*
 * Wraps an Alipay result map, copying three of its string entries once at construction.
 */
package com.torvetor.yunxuebao.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果，resultStatus 为 "9000" 时成功
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A missing key leaves its field null, and a null map throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public boolean isSuccessful() {
        // The literal comes first so a null status does not throw and counts as not successful.
        return "9000".equals(resultStatus);
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
