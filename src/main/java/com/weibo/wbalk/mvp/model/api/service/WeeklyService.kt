/*
 * Declares Retrofit GETs for weekly issues: fetching one issue by id, listing issues, subscribing,
 * unsubscribing and reading the current subscription.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Weekly
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail
import com.weibo.wbalk.mvp.model.entity.WeeklySubscription

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface WeeklyService {

    /**
     * 获取周刊详情
     *
     * @return 返回载体（包含HttpResult）
     */

    @GET("weekly/get")
    fun getWeekly(@Query("id") id: Int): Observable<BaseResponse<WeeklyDetail>>

    @GET("weekly/list")
    fun getWeeklyList(): Observable<BaseResponse<List<Weekly>>>

    /**
     * email and code are nullable; Retrofit omits any query parameter whose value is null, so a
     * null value sends the request without that key.
     */
    @GET("weekly/subscribe")
    fun subscribe(@Query("email") email: String?, @Query("code") code: String?): Observable<BaseResponse<Any>>

    @GET("weekly/unsubscribeByUid")
    fun unSubscribe(): Observable<BaseResponse<Any>>

    @GET("weekly/subscription")
    fun getSubscription(): Observable<BaseResponse<WeeklySubscription>>
}
