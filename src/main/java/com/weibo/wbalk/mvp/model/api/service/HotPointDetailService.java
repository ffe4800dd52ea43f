/*
 * Two Retrofit GET bindings for a hot-point case detail that differ only in path, detail or
 * detailPublic. Both send the same id and preview ints, so (8, 0) gives
 * hotpoint/detail?id=8&preview=0.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.HotPointDetail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HotPointDetailService {

    //热点案例详情（已登陆）
    @GET("hotpoint/detail")
    Observable<BaseResponse<HotPointDetail>> getHotPoint(@Query("id") int id, @Query("preview") int  preview);

    //热点案例详情（未登陆）
    @GET("hotpoint/detailPublic")
    Observable<BaseResponse<HotPointDetail>> getHotPointPublic(@Query("id") int id, @Query("preview") int  preview);
}
