/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which can't be had here: Alipay is a
 * billing service and is not rebuilt. This stand-in never takes payment: payV2 answers every
 * order with resultStatus "4000" (payment failed). Like the real call it blocks, so it is called
 * off the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment is not available");
        return result;
    }
}
