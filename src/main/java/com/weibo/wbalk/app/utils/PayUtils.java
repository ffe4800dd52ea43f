/*
 * Starts in-app payments through the WeChat and Alipay SDKs from one lazily created instance. For
 * WeChat, the server-issued order fields are copied into a PayReq and sent to the WeChat app. For
 * Alipay, the blocking payV2 call runs on a new thread and its result map is posted to the
 * caller's Handler.
 */
package com.weibo.wbalk.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weibo.wbalk.mvp.model.entity.WechatOrder;

import java.util.Map;

public class PayUtils {
    private Activity mContext;
    // RSA支付私钥
    private static final String RSA_PRIVATE = "";
    // RSA2支付私钥
    private static final String RSA2_PRIVATE = "";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private Map<String, String> result;
    //静态内部类单例模式
    private static class SingletonHolder{
        private static final PayUtils INSTANCE=new PayUtils();
    }

    public static PayUtils getInstance(){
        return SingletonHolder.INSTANCE;
    }
    private PayUtils(){}

    public void startWeChatPay(Activity context, WechatOrder weChatPayEntity){
        // A missing activity or order returns silently, so the caller gets no signal that nothing
        // was sent.
        if (context==null||weChatPayEntity==null){
            return;
        }
        // The API object is created and registered with the order's app id before the request is
        // sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, weChatPayEntity.getFields().getAppid(), true);
        api.registerApp(weChatPayEntity.getFields().getAppid());
        PayReq request = new PayReq();
        request.appId = weChatPayEntity.getFields().getAppid();
        request.partnerId = weChatPayEntity.getFields().getPartnerid();
        request.prepayId = weChatPayEntity.getFields().getPrepayid();
        request.nonceStr = weChatPayEntity.getFields().getNoncestr();
        // The timestamp is converted with String.valueOf because PayReq.timeStamp is a String
        // field.
        request.timeStamp = String.valueOf(weChatPayEntity.getFields().getTimestamp());
        request.packageValue = weChatPayEntity.getFields().getPackages();
        request.sign = weChatPayEntity.getFields().getSign();
        api.sendReq(request);
    }


    public void startAliPay(Activity context,String orderInfo, Handler handler){
        mContext=context;
        if (context==null){
            return;
        }
        // payV2 blocks until the user finishes, so it runs on its own thread rather than the
        // caller's.
        AliPayThread mAliPayThread = new AliPayThread(orderInfo, handler);
        mAliPayThread.context = context;
        mAliPayThread.start();
    }
    private class AliPayThread extends Thread{
        private String orderInfo;
        private Handler handler;
        private Activity context;
        private AliPayThread(String orderInfo, Handler handler) {
            this.orderInfo = orderInfo;
            this.handler = handler;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo,true);
            Log.i("pay", "result="+result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            Log.d("pay", "result="+result);
            // The result map reaches the Handler's thread in obj, with what set to SDK_PAY_FLAG.
            handler.sendMessage(msg);
        }
    }

}
