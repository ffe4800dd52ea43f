/*
 * Handles a tap on a push notification delivered through the Umeng notify-click activity.
 * onMessage reads the JSON "body" extra and parses it into ManufacturerPushData. When the data has
 * an extra block, it reports the push as opened to the server, then routes to the splash screen
 * with the landing page. Without extra data it opens the splash screen plainly, and in both cases
 * the activity finishes right after. onCreate builds the error handler that requestPushState's
 * subscriber uses.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ResponseErrorListenerImpl;
import com.weibo.wbalk.mvp.model.api.service.PushManagerService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ManufacturerPushData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class ManufacturerPushActivity extends UmengNotifyClickActivity {

    /**
     * Error handler for the push-status request, built in onCreate with the app's response-error
     * listener.
     */
    private RxErrorHandler mRxErrorHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mRxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Timber.e("UmengPush " + body);
        // Gson returns null for a null body, which leads to the else branch below.
        ManufacturerPushData data = new Gson().fromJson(body, new TypeToken<ManufacturerPushData>() {
        }.getType());
        if (data != null && data.getExtra() != null) {
            // Sends the state "open" together with the push id and send id from the extra block.
            requestPushState(this, data.getExtra().getPushId(), data.getExtra().getPushSendId(), "open");
            ARouter.getInstance()
                    .build("/native/SplashActivity")
                    .withString("scheme_url", data.getExtra().getLandingPage())
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/native/SplashActivity")
                    .navigation();
        }


        // Finishes whichever branch ran, so this activity only passes the user through to the
        // splash screen.
        finish();
    }

    /**
     * Fire-and-forget status report. The request runs on the IO scheduler and results come back on
     * the main thread. Success is ignored, and failures go to mRxErrorHandler.
     */
    private void requestPushState(Context context, int id, int sendId, String uemState) {
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(PushManagerService.class)
                .pushStatus(id, sendId, uemState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {


                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }


}
