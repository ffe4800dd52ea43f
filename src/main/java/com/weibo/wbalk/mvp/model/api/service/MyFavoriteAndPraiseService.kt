package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.CaseReference
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.model.entity.Creative

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * description：WALK 收藏夹 && 点赞列表
 */
interface MyFavoriteAndPraiseService {

    /*** ============= 收藏夹 ============*/

    /**
     * 专题收藏列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("favorite/topic")
    fun favoriteTopic(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseTopic>>>

    /**
     * Case 收藏列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("favorite/case")
    fun favoriteCase(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseItemInfo>>>

    /**
     * 标杆创意收藏列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("favorite/originality")
    fun favoriteCreative(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<Creative>>>

    /**
     * 行业参考文章收藏列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("favorite/reference")
    fun favoriteReference(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseReference>>>

    /**
     * 文章收藏列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("favorite/article")
    fun favoriteArticle(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseArticle>>>

    /*** ============= 点赞列表 ============*/

    /**
     * 专题点赞列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("praise/topic")
    fun praiseTopic(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseTopic>>>

    /**
     * Case 点赞列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("praise/case")
    fun praiseCase(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseItemInfo>>>

    /**
     * 标杆创意点赞列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("praise/originality")
    fun praiseCreative(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<Creative>>>

    /**
     * 行业参考文章点赞列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("praise/reference")
    fun praiseReference(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseReference>>>

    /**
     * 文章点赞列表
     * @return 返回载体（包含HttpResult）
     */
    @GET("praise/article")
    fun praiseArticle(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int
    ): Observable<BaseResponse<MutableList<CaseArticle>>>
}
