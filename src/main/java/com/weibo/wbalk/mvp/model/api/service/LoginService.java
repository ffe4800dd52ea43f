/*
 * Retrofit GET bindings for phone login.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The two login overloads hit different paths by arity: one argument goes to passport/sendmsg, and
 * three go to passport/login with tag sent as alk_from.
 */
public interface LoginService {
    public static final String HOST = "https://service.example/case";
    public static final String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";
    /**
     * 发送验证码
     */
    @GET("passport/sendmsg")
    Observable<BaseResponse> login(@Query("phone") String phone);

    /**
     * 用户登录
     *
     */
    @GET("passport/login")
    Observable<BaseResponse<UserInfo>> login(@Query("phone") String phone, @Query("code") String code, @Query("alk_from") String tag);

}
