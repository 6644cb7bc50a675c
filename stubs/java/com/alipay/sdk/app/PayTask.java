/*
 * Stand-in for com.alipay.sdk.app.PayTask (the Alipay SDK, which no registry serves). No payment
 * service can be reached, so every payment ends unpaid: payV2 answers resultStatus 6001, never
 * 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with an unpaid result (resultStatus, result, memo).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
