package com.weibo.wbalk.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order: its number, and fields holds the parameters of the pay request.
 */
public class WechatOrder {

    private String order_no;
    private Fields fields;

    public String getOrder_no() {
        return order_no;
    }

    public Fields getFields() {
        return fields;
    }

    public static class Fields {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        /**
         * "package" is a Java keyword, so the field has another name.
         */
        @SerializedName("package")
        private String packages;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPackages() {
            return packages;
        }

        public String getSign() {
            return sign;
        }
    }
}
