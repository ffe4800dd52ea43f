package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * Describe 博广告主页案例、标签页面的数据请求类
 */
public interface MainTabService {


    // 获取热门标签列表
    @GET("tag/hot")
    Observable<BaseResponse<List<CaseFilterTagInfo>>> getHotLabel();

    // 通用行业列表
    @GET("common/industry")
    Observable<BaseResponse<List<CaseFilterTagInfo>>> getIndustry();

    // 营销类型
    @GET("product/list")
    Observable<BaseResponse<List<CaseFilterTagInfo>>> getMarketingTools();

    // APP版本升级
    @GET("common/appupdate")
    Observable<BaseResponse<AppUpdate>> appUpdate();

    // 获取搜索热词接口
    @GET("search/hotkey")
    Observable<BaseResponse<List<String>>> hotKey();

}
