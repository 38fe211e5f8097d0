// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served by the registry).
// Billing stand-in: no payment is ever made, and every payment answers as cancelled by the user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result map of a payment: resultStatus "6001" (cancelled by the user), memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "user cancelled");
        result.put("result", "");
        return result;
    }
}
