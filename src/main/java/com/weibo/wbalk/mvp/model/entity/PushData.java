/*
 * Maps a push message into nested objects: mps holds a title and content, and extra holds
 * handle_by_app plus an alk part with type, push ids and landing page. ExtraInfo, AlkInfo and
 * MpsInfo are inner, non-static classes, so each needs an enclosing instance: an AlkInfo belongs
 * to an ExtraInfo, which belongs to a PushData. Only accessors are here; no value is checked or
 * converted.
 */
package com.weibo.wbalk.mvp.model.entity;

public class PushData {


    /**
     * The sample below shows extra with key and value entries, but this class keeps only
     * handle_by_app and alk, so other keys have no field.
     */
    public class ExtraInfo{
        /**
         * handle_by_app : 1
         */

        private int handle_by_app;
        /**
         * Defaults to null, so a chain such as getAlk().getType() throws when no alk part was set.
         */
        private AlkInfo alk;

        public int getHandle_by_app() {
            return handle_by_app;
        }

        public void setHandle_by_app(int handle_by_app) {
            this.handle_by_app = handle_by_app;
        }
        public class AlkInfo{

            /**
             * type : sdk-unread
             */

        private String type;
        /**
         * pushId and pushSendId are ints and read as 0 when never set.
         */
        private int pushId;
        private int pushSendId;
        private String landingPage;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

    
        public AlkInfo getAlk() {
            return alk;
        }

        public void setAlk(AlkInfo alk) {
            this.alk = alk;
        }
    }

    public MpsInfo getMps() {
        return mps;
    }

    public void setMps(MpsInfo mps) {
        this.mps = mps;
    }

    public ExtraInfo getExtra() {
        return extra;
    }

    public void setExtra(ExtraInfo extra) {
        this.extra = extra;
    }


    /**
     * id : 7
     * mps : {"title":"消息标题","content":"消息正文"}
     * extra : {"key":"customize_key","value":"......"}
     * content : 消息正文
     */

    private MpsInfo mps;
    /**
     * Only mps and extra are kept; the id and content keys in the sample have no field here.
     */
    private ExtraInfo extra;

    public class MpsInfo{
        /**
         * title : 消息标题
         * content : 消息正文
         */

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
    
}
