/*
 * Retrofit bindings to fetch the industry list and to post the chosen industries.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * uploadIndustry is a POST, yet it carries ids in the query string rather than a body. Because ids
 * is a single String, the caller must join several ids into it before the call.
 */
public interface FirstChooseService {

    public static final String HOST = "https://service.example/case";
    public static final String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";
    /**
     * 第一次选择行业
     */
    @POST("user/relatedIndustry")
    Observable<BaseResponse> uploadIndustry(@Query("ids") String ids);

    /**
     * 请求行业列表
     */
    @GET("common/industry")
    Observable<BaseResponse<List<Industry>>> getIndustry();

}
