/*
 * Declares Retrofit endpoints for creative items: a paged list, the detail of one item fetched by
 * its string id, and a refresh of the item's recent visit time. Each call returns an RxJava
 * Observable of BaseResponse, so no request is sent until something subscribes.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeDetail

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * In creativeList, each entry of the caller's map becomes a separate query parameter, so the
 * caller's map sets both the filters and the paging.
 */
interface CreativeService {

    /**
     * 标杆创意列表(分页)
     *
     * @param params 接口所需参数Map
     * @return 返回载体（包含HttpResult）
     */
    @GET("originality/list")
    fun creativeList(@QueryMap params: HashMap<String, Any>): Observable<BaseResponse<List<Creative>>>

    /**
     * 获取创意文件详情
     *
     * @param id 创意文件id
     * @return 返回载体（包含HttpResult）
     */
    @GET("originality/detail")
    fun creativeDetail(@Query("id") id: String): Observable<BaseResponse<CreativeDetail>>


    /**
     * 更新创意文件最近访问时间
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("originality/refreshVisitTime")
    fun refreshVisitTime(): Observable<BaseResponse<Any>>
}
