/*
 * Retrofit GET bindings for the discover page, each returning an RxJava Observable. Only getBanner
 * maps the whole body straight into BannerItemInfo with no BaseResponse wrapper, and it sends its
 * type argument under the location query key.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverService {

    //banner图
    @GET("common/banner")
    Observable<BannerItemInfo> getBanner(@Query("location") int type);

    //热点推荐
    @GET("common/headlines")
    Observable<BaseResponse<List<BannerItemInfo>>> getHeadlines();

    //魔盒列表
    @GET("product/list")
    Observable<BaseResponse<List<ProductsInfo>>> getProducts();

}
