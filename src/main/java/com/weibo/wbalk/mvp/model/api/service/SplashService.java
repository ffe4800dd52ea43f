/*
 * Retrofit GET bindings for app start info, jobs, user info and a script.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.XiaonengInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * getXiaonengId maps the body straight into XiaonengInfo and userInfo delivers it as a String, so
 * neither uses the BaseResponse envelope.
 */
public interface SplashService {
    //初始化慧答客信息
    @GET("callcenter/script")
    Observable<XiaonengInfo> getXiaonengId();
    @GET("common/appstart")
    Observable<BaseResponse> getAppStartInfo();

    @GET("common/workingList")
    Observable<BaseResponse<JobList>> getJobList();

    /**
     * 获取用户信息
     */
    @GET("user/info")
    Observable<String> userInfo();
}
