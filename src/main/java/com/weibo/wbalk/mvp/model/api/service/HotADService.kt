/*
 * Declares one Retrofit GET that fetches a list of Creative items, with the caller's type value
 * sent as the type query parameter.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface HotADService {

    /**
     * 热门广告即标杆广告
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("originality/hotAdsList")
    fun hotAD(@Query("type") type: Int): Observable<BaseResponse<List<Creative>>>
}
