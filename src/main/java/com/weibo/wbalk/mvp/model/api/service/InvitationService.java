/*
 * Retrofit bindings for the invite link, the QR poster and the invite gold info.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.InvitationGold;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getInviteUrl and getQrCode return a raw BaseResponse, so their payload is untyped. getQrCode is
 * a POST that sends no parameters or body.
 */
public interface InvitationService {
    public static final String HOST = "https://service.example/case";
    public static final String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    //返回邀请链接地址
    @GET("url/invite")
    Observable<BaseResponse> getInviteUrl();

    //返回二维码分享海报
    @POST("qrcode/invite")
    Observable<BaseResponse> getQrCode();

    //弹层 邀请有礼 获取金币信息
    @GET("user/goldLogInvite")
    Observable<BaseResponse<InvitationGold>> getInvitationGold();
}
