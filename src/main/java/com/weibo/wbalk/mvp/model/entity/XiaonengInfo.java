package com.weibo.wbalk.mvp.model.entity;

/**
 * The customer-service setting id. The endpoint sends the envelope itself, with this same type
 * in data, so this type is both the reply and its data.
 */
public class XiaonengInfo extends BaseResponse<XiaonengInfo> {

    private String settingid;

    public String getSettingid() {
        return settingid;
    }
}
