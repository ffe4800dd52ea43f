/*
 * Declares Retrofit calls for documents: one fetches the category list, and the other fetches a
 * paged, filtered document list.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getDocumentList always sends all four arguments; an empty keyword is still sent as an empty
 * keyword parameter, because Retrofit skips only null values.
 */
interface InternalDocumentService {
    /** 获取文件分类列表 */
    @GET("document/categoryList")
    fun getDocumentCategory(): Observable<BaseResponse<List<ArticleCategory>>>

    /** 文件列表 */
    @GET("document/list")
    fun getDocumentList(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int,
        @Query("type") type: Int,
        @Query("keyword") keyword: String
    ): Observable<BaseResponse<List<CaseArticle>>>
}
