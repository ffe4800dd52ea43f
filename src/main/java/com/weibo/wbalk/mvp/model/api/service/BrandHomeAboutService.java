/*
 * Retrofit declaration for one GET to company/brandcase, with id and pz as query parameters. The
 * body is parsed into a BaseResponse holding a list and emitted through an RxJava Observable.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandHomeAboutService {

    @GET("company/brandcase")
    Observable<BaseResponse<List<AboutBrandInfo>>> getAboutBrandList(@Query("id") int id, @Query("pz") int pz);

}
