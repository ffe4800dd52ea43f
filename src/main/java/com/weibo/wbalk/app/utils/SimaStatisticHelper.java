/*
 * Sends custom statistics events through the SIMA SDK. Each shorter overload fills one more
 * trailing argument with a default ("0" for o, an empty string for ext and then channel) and
 * delegates down to the six-argument method. That method builds the event, attaches the caller's
 * fields plus the current user's ids and login flag from StaticDataManager, sends it to all
 * targets and logs it. Any exception while building or sending is caught and logged, so callers
 * never see a failure.
 */
package com.weibo.wbalk.app.utils;

import android.text.TextUtils;

import com.sina.simasdk.event.SIMACommonEvent;
import com.weibo.wbalk.app.StaticDataManager;

import timber.log.Timber;

public class SimaStatisticHelper {

    /**
     * 发送默认点击次数
     * @param g
     * @param a
     * @param module
     */
    public static void sendSimaCustomEvent(String g,String a, String module){
        sendSimaCustomEvent(g, a, "0", module);
    }

    /**
     * 默认上下文
     * @param g
     * @param a
     * @param o
     * @param module
     */
    public static void sendSimaCustomEvent(String g,String a,String o, String module){
        sendSimaCustomEvent(g, a, o, module,"");
    }

    /**
     * 普通的自定义事件
     * @param g
     * @param a
     * @param module
     * @param ext
     */
    public static void sendSimaCustomEvent(String g,String a,String o,String module,String ext){
        sendSimaCustomEvent(g, a, o, module,ext,"");
    }

    /**
     * 自定义
     * @param g
     * @param a
     * @param o
     * @param module
     * @param ext
     * @param channel
     */
    public static void sendSimaCustomEvent(String g, String a, String o, String module, String ext, String channel){
        try {
            // The event name joins g and module with a hyphen: g "home" with module "banner" gives
            // "home-banner".
            SIMACommonEvent event = new SIMACommonEvent(g + "-"+module,"custom");
            // An empty or null o is sent as "0". Without user info, u and wb_uid are empty
            // strings. ust is "1" only while logged in.
            event
                    .setEventMethod(a)
                    .setEventChannel(channel)
                    .setCustomAttribute("g",g)
                    .setCustomAttribute("a",a)
                    .setCustomAttribute("o",TextUtils.isEmpty(o) ? "0" : o)
                    .setCustomAttribute("module",module)
                    .setCustomAttribute("u", StaticDataManager.getInstance().userInfo != null? StaticDataManager.getInstance().userInfo.getUid():"")
                    .setCustomAttribute("wb_uid", StaticDataManager.getInstance().userInfo != null? StaticDataManager.getInstance().userInfo.getWbid():"")
                    .setCustomAttribute("ust",StaticDataManager.getInstance().isLogin ? "1":"0")
                    .setCustomAttribute("ext",ext)
                    .sendtoAll();
            Timber.tag("SimaStatistic").d(event.toString());
        } catch (Exception e) {
            Timber.e("SimaStatistic error " + e.getMessage());
        }
    }

}
