// Stands in for the Alipay SDK (com.alipay.sdk): billing; no payment can be made here, so every order ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The result status of a payment the payer did not complete (cancelled). */
    private static final String NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_PAID);
        result.put("result", "");
        result.put("memo", "payment not completed");
        return result;
    }
}
