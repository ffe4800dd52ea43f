/*
 * Declares one Retrofit GET that returns a page of UserGoldLog entries; pg, pz and act are all
 * sent as query parameters, and the result is typed as a MutableList.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserGoldLog

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface UserPointService {
    /**
     *
     * 用户当前总积分，年度积分，积分日志
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("user/goldLogList")
    fun userPointList(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int, @Query("act") act: Int
    ): Observable<BaseResponse<MutableList<UserGoldLog>>>
}
