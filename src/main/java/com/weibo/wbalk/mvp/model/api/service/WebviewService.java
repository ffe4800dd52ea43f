/*
 * Retrofit GET bindings for H5 page share text and tab options.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.H5FilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getShareUrl puts its url argument into the path, so ("collegecourse", 5) requests
 * url/collegecourse?id=5. Retrofit URL-encodes that segment, turning a slash into %2F.
 */
public interface WebviewService {
    //获取H5页面分享文案
    @GET("url/{type}")
    Observable<BaseResponse<ShareUrl>> getShareUrl(@Path("type") String url, @Query("id") int id);

    //获取H5页签数据
    @GET("adreappear/option")
    Observable<BaseResponse<List<H5FilterTagInfo>>> getH5FilterOption();

    //获取H5页签数据
    @GET("persisth5/option")
    Observable<BaseResponse<List<H5FilterTagInfo>>> getH5PersistOption();
}
