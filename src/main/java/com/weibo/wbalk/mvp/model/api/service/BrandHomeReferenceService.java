/*
 * Retrofit declaration for one page of a company's case references: a GET to casereference/company
 * with company_id, pg and pz in the query string.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandHomeReferenceService {

    @GET("casereference/company")
    Observable<BaseResponse<List<CaseReference>>> getCaseReferenceList(@Query("company_id") int id, @Query("pg") int pg, @Query("pz") int pz);

}
