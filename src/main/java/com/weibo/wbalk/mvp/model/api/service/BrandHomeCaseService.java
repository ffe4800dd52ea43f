/*
 * Retrofit declaration that fetches one page of a company's cases from seniorcase/company.
 * company_id, brand_id, pg and pz travel as query parameters, and the reply arrives as a
 * BaseResponse list via RxJava.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandHomeCaseService {

    @GET("seniorcase/company")
    Observable<BaseResponse<List<CaseItemInfo>>> getBrandCaseList(@Query("company_id") int id, @Query("brand_id") int brandId, @Query("pg") int pg, @Query("pz") int pz);

}
