/*
 * Retrofit GET bindings for the search result tabs. The four methods share one parameter list and
 * differ only in path and element type, with CaseReference for the case tab and Creative for the
 * rest.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.Creative;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Query parameters follow declaration order, so getCreativeBlog("k", 20, 1, "s") requests
 * search/originalityBlog?keyword=k&pz=20&pg=1&sort_type=s. Retrofit URL-encodes the keyword.
 */
public interface SearchResultService {
    //搜索结果页  案例列表数据
    @GET("search/reference")
    Observable<BaseResponse<List<CaseReference>>> getCaseReference(@Query("keyword")String word, @Query("pz")int pz, @Query("pg")int pg, @Query("sort_type")String order);
    //搜索结果页  动态图数据
    @GET("search/originalityPic")
    Observable<BaseResponse<List<Creative>>> getCreativePic(@Query("keyword")String word, @Query("pz")int pz, @Query("pg")int pg, @Query("sort_type")String order);
    //搜索结果页  视频图数据
    @GET("search/originalityVideo")
    Observable<BaseResponse<List<Creative>>> getCreativeVideo(@Query("keyword")String word, @Query("pz")int pz, @Query("pg")int pg, @Query("sort_type")String order);
    //搜索结果页  博文数据
    @GET("search/originalityBlog")
    Observable<BaseResponse<List<Creative>>> getCreativeBlog(@Query("keyword")String word, @Query("pz")int pz, @Query("pg")int pg, @Query("sort_type")String order);
}
