/*
 * Retrofit GET bindings for the creative list and the visit-time refresh.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Creative;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Each QueryMap entry becomes one query parameter built from its value's toString(). Retrofit
 * rejects a null key or a null value with an exception.
 */
public interface ReferenceImageListService {
    //案例列表
    @GET("originality/list")
    Observable<BaseResponse<List<Creative>>> getReferenceImageList(@QueryMap HashMap<String, Object> params);

    //刷新访问时间
    @GET("originality/refreshVisitTime")
    Observable<BaseResponse> refreshVisitTime();
}
