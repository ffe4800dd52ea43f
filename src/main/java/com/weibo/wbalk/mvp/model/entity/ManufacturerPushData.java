/*
 * Maps the extra part of a vendor push message. Of the keys in the sample below, only extra has a
 * field here; title, content, description and notifyId are not kept.
 */
package com.weibo.wbalk.mvp.model.entity;

public class ManufacturerPushData {


    /**
     * title :
     * content : 收到一条自定义透传消息
     * extra : {"push_type":"alkPush","pushId":12,"pushSendId":12}
     * description :
     * notifyId : 12
     */

    private ExtraInfo extra;

    public ExtraInfo getExtra() {
        return extra;
    }

    public void setExtra(ExtraInfo extra) {
        this.extra = extra;
    }

    /**
     * Inner, non-static class, so each ExtraInfo is tied to an enclosing ManufacturerPushData
     * instance. landingPage is not in the sample and defaults to null.
     */
    public class ExtraInfo {
        /**
         * push_type : alkPush
         * pushId : 12
         * pushSendId : 12
         */

        private String push_type;
        private int pushId;
        private int pushSendId;
        private String landingPage;

        public String getPush_type() {
            return push_type;
        }

        public void setPush_type(String push_type) {
            this.push_type = push_type;
        }

        public int getPushId() {
            return pushId;
        }

        public void setPushId(int pushId) {
            this.pushId = pushId;
        }

        public int getPushSendId() {
            return pushSendId;
        }

        public void setPushSendId(int pushSendId) {
            this.pushSendId = pushSendId;
        }

        public String getLandingPage() {
            return landingPage;
        }

        public void setLandingPage(String landingPage) {
            this.landingPage = landingPage;
        }
    }
}
