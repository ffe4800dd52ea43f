/*
 * Declares Retrofit GETs for the user's download lists, with one call for each kind of content:
 * articles, cases, products and topics. Each call takes the same pg and pz paging values as query
 * parameters and returns an RxJava Observable of BaseResponse around a list.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.model.entity.ProductsInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * downloadTopic declares a MutableList result, while the other three declare List, so only its
 * callers can change the parsed list without a cast or a copy.
 */
interface MyDownloadService {

    /**
     * 文章下载列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("download/article")
    fun downloadArticle(@Query("pg") pg: Int, @Query("pz") pz: Int): Observable<BaseResponse<List<CaseArticle>>>

    /**
     * Case 下载列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("download/case")
    fun downloadCase(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<List<CaseItemInfo>>>

    /**
     * 产品下载列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("download/product")
    fun downloadProduct(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<List<ProductsInfo>>>

    /**
     * 专题下载列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("download/topic")
    fun downloadTopic(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseTopic>>>

}
