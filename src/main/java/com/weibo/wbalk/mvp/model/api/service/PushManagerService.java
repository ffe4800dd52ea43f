/*
 * Retrofit GET bindings that report a push's status and save push settings, each returning a raw
 * BaseResponse. pushSetting sends its three int switches as push_all, push_im and push_inviter.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PushManagerService {
    // 资讯消息
    @GET("user/pushStatus")
    Observable<BaseResponse> pushStatus(@Query("pushId")int pushId, @Query("pushSendId")int pushSendId, @Query("pushType")String pushType);

    //消息设置
    @GET("user/pushSetting")
    Observable<BaseResponse> pushSetting(@Query("push_all")int pushAll,@Query("push_im")int pushIm,@Query("push_inviter")int pushInviter);
}
