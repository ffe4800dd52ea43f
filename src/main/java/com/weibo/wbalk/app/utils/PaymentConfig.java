/*
 * Holds constant payment settings: merchant partner and seller ids, application id, RSA signing
 * keys, and a target id.
 */
package com.weibo.wbalk.app.utils;

public class PaymentConfig {
    // 商户PID
    public static final String PARTNER = "XXXXXXXXXXXXX";
    // 商户收款账号
    public static final String SELLER = "XXXXXXXXXX";
    // 应用APPID
    public static final String APPID = "YOUR_APP_ID";

    // 商户（RSA）私钥
    public static final String RSA_PRIVATE = "";
    // 商户（RSA2）私钥
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    /**
     * Evaluated once, when the class is first initialized, so every read in the same process sees
     * the same value.
     */
    public static final String TARGET_ID = OrderInfoUtil2_0.getOutTradeNo();
}
