/*
 * Retrofit endpoints behind a case screen, each mapping one GET path to an RxJava Observable of a
 * parsed BaseResponse. The calls are keyed by the integer case id, except getContractArticle,
 * which sends a contract string.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseH5Originality;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CaseDetailService {

    @GET("seniorcase/detail")
    Observable<BaseResponse<CaseDetail>> getCaseDetail(@Query("id") int id);

    @GET("seniorcase/persisth5")
    Observable<BaseResponse<List<CaseH5Originality>>> getH5Originality(@Query("id") int id);

    /**
     * Same path that CommonService.getShareUrl reaches with type "case".
     */
    @GET("url/case")
    Observable<BaseResponse<ShareUrl>> getCaseUrl(@Query("id") int id);

    @GET("article/contractArticle")
    Observable<BaseResponse<List<CaseArticle>>> getContractArticle(@Query("contract") String id);

    @GET("seniorcase/reference/detail")
    Observable<BaseResponse<ArrayList<CaseReference>>> getReference(@Query("id") int id);

    @GET("seniorcase/related")
    Observable<BaseResponse<List<CaseItemInfo>>> getRelated(@Query("id") int id);

    /**
     * Declared with the raw BaseResponse type, so no payload type is bound. fid names a file
     * within the item given by type and id.
     */
    @GET("download/file")
    Observable<BaseResponse> downloadFileSingle(@Query("type") String type, @Query("id") int id, @Query("fid") int fileId);

}
