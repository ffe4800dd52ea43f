/*
 * Declares two Retrofit GETs that each return one page of HotPoint items, with the page chosen by
 * the pg and pz query values.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.HotPoint

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The two calls differ only in their path and their third parameter: hotPointList sends an order
 * string, and hotPointListInternal sends a keyword string.
 */
interface HotPointService {

    /**
     * 外部：获取热点列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("hotpoint/listPublic")
    fun hotPointList(@Query("pg")pg: Int,
                     @Query("pz")pz: Int,
                     @Query("order")order: String): Observable<BaseResponse<List<HotPoint>>>

    /**
     * 内部：获取热点列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("hotpoint/list")
    fun hotPointListInternal(@Query("pg")pg: Int,
                     @Query("pz")pz: Int,
                     @Query("keyword")keyword: String): Observable<BaseResponse<List<HotPoint>>>
}
