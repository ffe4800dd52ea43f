/*
 * One Retrofit GET binding that loads a case reference by id, so 5 gives
 * casereference/detail?id=5, wrapped in BaseResponse.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JsBridgeService {
    @GET("casereference/detail")
    Observable<BaseResponse<CaseReference>> getCaseReference(@Query("id") int id);
}
