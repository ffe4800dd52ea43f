/*
 * Retrofit binding for downloaded cases that sends pageIndex as pg and pageSize as pz. The body
 * maps straight into CaseItemInfo.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyService {

    // 下载的案例
    @GET("download/case")
    Observable<CaseItemInfo> downloadCase(@Query("pg") int pageIndex, @Query("pz") int pageSize);

}
