/*
 * Two Retrofit GETs addressed by the same type and id query pair. consume/item yields a
 * ConsumeItem and consume/buy yields a ConsumeBuy, each wrapped in BaseResponse and emitted via
 * RxJava.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CollegePurchaseService {

    //课程、专题详情
    @GET("consume/item")
    Observable<BaseResponse<ConsumeItem>> collegeConsumeItem(@Query("type") String type, @Query("id") int id);


    @GET("consume/buy")
    Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(@Query("type") String type, @Query("id") int id);

}
