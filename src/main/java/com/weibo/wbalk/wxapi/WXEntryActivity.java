/*
 * Routes incoming WeChat callbacks into the app's splash screen. It extends the Umeng WeChat
 * callback activity and calls the base handler first in each callback, so the share and login
 * handling of that base class still runs. It adds two cases: a message request opened from WeChat,
 * and the reply returned after launching a mini program. Each case parses a JSON string carried by
 * the callback and forwards its "url" field as the "scheme_url" extra when routing to
 * "/native/SplashActivity".
 */
package com.weibo.wbalk.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        super.onReq(req);
        Timber.e("req.getType() = %s", req.getType());
        // Only show-message requests are handled here; other request types end after the base call
        // and the log line.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req r = (ShowMessageFromWX.Req) req;
            try {
                Timber.e("req messageExt = %s", r.message.messageExt);
                // messageExt must be a JSON object with a string "url". For example {"url":"x"}
                // forwards "x", while a missing key or non-JSON text throws JSONException and
                // takes the catch branch. CLEAR_TOP closes any activities stacked above an
                // existing splash instance.
                String url = new JSONObject(r.message.messageExt).getString("url");
                ARouter.getInstance()
                        .build("/native/SplashActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("scheme_url", url)
                        .navigation();
            } catch (JSONException e) {
                e.printStackTrace();
                // Falls back to opening the splash screen with no URL extra, so the user still
                // lands in the app.
                ARouter.getInstance()
                        .build("/native/SplashActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        Timber.e("resp.getType() = %s", resp.getType());
        // Same routing as onReq, but for the reply to a mini program launch, whose extMsg carries
        // the JSON string.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp r = (WXLaunchMiniProgram.Resp) resp;
            Timber.e("resp extMsg = %s", r.extMsg);
            try {
                String url = new JSONObject(r.extMsg).getString("url");
                ARouter.getInstance()
                        .build("/native/SplashActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("scheme_url", url)
                        .navigation();
            } catch (JSONException e) {
                e.printStackTrace();
                ARouter.getInstance()
                        .build("/native/SplashActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
        }
    }
}
