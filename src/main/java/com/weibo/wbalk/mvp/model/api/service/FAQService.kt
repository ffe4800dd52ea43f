package com.weibo.wbalk.mvp.model.api.service

import com.google.gson.JsonObject
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQDetail
import com.weibo.wbalk.mvp.model.entity.FAQFilter
import com.weibo.wbalk.mvp.model.entity.FAQStart
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import com.weibo.wbalk.mvp.model.entity.FAQTopicDetail

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * FAQ endpoints. pg and pz are the page number and page size. Every parameter is a non-null Int or
 * String, so Retrofit always sends it, zero included. A value could only be left out by making the
 * parameter nullable and passing null. Ids are Int, so ids above Int.MAX_VALUE cannot be
 * requested. Both POST calls send a Gson JsonObject as the body, so the registered converter must
 * accept that type. publish targets wecollege_faq_topic/feedback and feedback targets
 * wecollege_faq_question/feedback.
 */
interface FAQService {

    /**
     * WALK 全局（首页）统计信息
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_index/stat")
    fun faqStart(): Observable<BaseResponse<FAQStart>>


    /**
     * 问答列表
     *
     * @param topic_id int 所属主题ID
     *                 category_id int 搜索类目
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_question/list")
    fun faqList(
        @Query("topic_id") topic_id: Int,
        @Query("category_id") category_id: Int,
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<List<FAQ>>>

    /**
     * 热门问答列表
     *
     * @param pz int 每页条数
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_question/hotList")
    fun hotList(@Query("pz") pz: Int): Observable<BaseResponse<List<FAQ>>>

    /**
     * 问答搜索
     * @param keyword 搜索关键词
     * @param pg
     * @param pz
     * @return 返回载体（包含HttpResult）
     */
    @GET("search/weFaqQuestion")
    fun faqSearch(
        @Query("keyword") keyword: String,
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<List<FAQ>>>

    /**
     * 答疑详情
     *
     * @param id int 答疑ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_question/info")
    fun faqDetail(@Query("id") id: Int): Observable<BaseResponse<FAQDetail>>

    /**
     * WALK 主题专区列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_topic/list")
    fun faqTopicList(): Observable<BaseResponse<List<FAQTopic>>>

    /**
     * WALK 主题专区详情
     *
     * @param id
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_topic/info")
    fun faqTopicDetail(@Query("id") id: Int): Observable<BaseResponse<FAQTopicDetail>>

    /**
     * 问题分类
     *
     * @param topic_id
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_faq_category/treeList")
    fun categoryList(@Query("topic_id") topic_id: Int): Observable<BaseResponse<FAQFilter>>

    /**
     * 提交问题
     * @param  jsonObject 请求体
     * @return 返回载体（包含HttpResult）
     */
    @POST("wecollege_faq_topic/feedback")
    fun publish(@Body jsonObject: JsonObject): Observable<BaseResponse<Any>>

    /**
     * 问题反馈
     * @param  jsonObject 请求体
     * @return 返回载体（包含HttpResult）
     */
    @POST("wecollege_faq_question/feedback")
    fun feedback(@Body jsonObject: JsonObject): Observable<BaseResponse<Any>>

}
