/*
 * Acts as the OkHttp-wide hook. It stamps every outgoing request with device, push, version and
 * auth headers, and inspects every response body for session and gold data. Both directions share
 * the StaticDataManager singleton: responses can replace its user info and clear its login flag,
 * and requests read that user info to pick a token header. An unbound response while logged in
 * turns the user into a guest and, unless this is the first launch, opens the login page and posts
 * a logout event. A positive gold change is shown as a toast on the main thread.
 */
package com.weibo.wbalk.app;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.ToastUtils;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.GoldLog;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.LogoutEvent;
import com.weibo.wbalk.mvp.model.entity.UserInfo;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 全局处理 Http 请求头与响应结果
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used for preferences, toasts and saving user info from OkHttp threads.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        try {
            // The body is parsed as a bare BaseResponse, and only isbind, guestToken and goldList
            // are read from it.
            BaseResponse<?> baseResponse = new Gson().fromJson(httpResult, BaseResponse.class);
            // Locking the singleton lets only one response at a time check and clear the login
            // state. If two unbound responses race, the second sees isLogin already false and does
            // not log out again.
            synchronized (StaticDataManager.getInstance()) {
                if (baseResponse != null && baseResponse.getIsbind() == 0 && StaticDataManager.getInstance().isLogin) {
                    // The new user info holds only the server's guest token and drops the user
                    // token, so following requests send guest-token instead of user-token.
                    StaticDataManager.getInstance().userInfo = new UserInfo();
                    StaticDataManager.getInstance().userInfo.setGuestToken(baseResponse.getGuestToken());
                    Timber.i("---------------用户互踢成功---------------%s", baseResponse.getIsbind());
                    Timber.i("当前guestToken已更新");
                    StaticDataManager.getInstance().setUserinfo(context, StaticDataManager.getInstance().userInfo);
                    StaticDataManager.getInstance().isLogin = false;
                    // Responses from these start-up paths mark a first launch, which suppresses
                    // the login redirect below. Nothing in this handler resets the flag
                    // afterwards.
                    if (response.request().url().encodedPath().contains("common/appstart") ||
                            response.request().url().encodedPath().contains("widget/list")) {
                        //应用首次启动
                        StaticDataManager.getInstance().isFirstLogin = true;
                    }
                    // Otherwise the login page opens with to=TO_MAINTAB and a "logout" event is posted.
                    if (!StaticDataManager.getInstance().isFirstLogin) {
                        ARouter.getInstance().build("/native/login")
                                .withParcelable("eventbus", new LoginEvent("logout"))
                                .withInt("to", ALKConstants.IntentValue.TO_MAINTAB)
                                .navigation();
                        EventBus.getDefault().post(new LogoutEvent(), "logout");
                    }
                }
            }
            // Runs outside the lock: a guest without a guest token adopts the one from this
            // response. When userInfo is null this step is skipped.
            if (!StaticDataManager.getInstance().isLogin && StaticDataManager.getInstance().userInfo != null && TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getGuestToken())) {
                StaticDataManager.getInstance().userInfo.setGuestToken(baseResponse.getGuestToken());
            }
            // Only the first entry of goldList is used, and a change of zero or less shows
            // nothing.
            if (baseResponse.getGoldList() != null && baseResponse.getGoldList().size() > 0) {
                GoldLog log = baseResponse.getGoldList().get(0);
                if (log.getChange() > 0) {
                    // The toast, the gold update and the "update_my_fragment" event are posted to
                    // the main looper because this method runs on an OkHttp thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ToastUtils.makeText(context, log.getType(), String.valueOf(log.getChange()));
                        StaticDataManager.getInstance().updateGold(context, log);
                        EventBus.getDefault().post("", "update_my_fragment");
                    });

                }

            }
        } catch (Exception e) {
            // Any failure is only printed, e.g. a body that parses to null reaching getGoldList.
            // The original response is returned unchanged either way.
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        String token = DataHelper.getStringSF(context, "deviceToken");
        ALKUtils.refreshPushState(context);
        // Builder.header replaces any existing value of the same name, so these headers override
        // whatever the request already carried.
        Request.Builder builder = chain.request().newBuilder()
                .header("device-id", ALKUtils.getDeviceID(context))
                .header("device-manufacturer", Build.MANUFACTURER)
                .header("device-brand", Build.BRAND)
                .header("device-type", Build.MODEL)
                .header("device-token", TextUtils.isEmpty(token) ? "" : token)
                .header("push-all", DataHelper.getBooleanSF(context, "pushSwitchAll") ? "1" : "0")
                .header("push-inviter", DataHelper.getBooleanSF(context, "pushSwitchInviteFriend") ? "1" : "0")
                .header("os", "Android")
                .header("os-version", Build.VERSION.RELEASE)
                .header("app-version", "3.4.1")
                .header("channel-id", ALKUtils.getChannelId(context))
                .header("network-state", String.valueOf(DeviceUtils.getNetworkType(context)))
                .header("timestamp", String.valueOf(System.currentTimeMillis()));
        // User token wins over guest token. For example, a user with both sends only user-token,
        // and one with neither, or with no user info at all, sends no auth header.
        if (StaticDataManager.getInstance().userInfo == null) {

            return builder
                    .build();
        } else if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getUserToken())) {
            return builder
                    .header("user-token", StaticDataManager.getInstance().userInfo.getUserToken())
                    .build();
        } else if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getGuestToken())) {
            return builder
                    .header("guest-token", StaticDataManager.getInstance().userInfo.getGuestToken())
                    .build();
        } else {
            return builder
                    .build();
        }
    }
}
