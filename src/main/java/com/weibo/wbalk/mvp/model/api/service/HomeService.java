/*
 * Retrofit GET bindings that feed the home screen with modules, navigation, labels, case lists,
 * creatives, articles and the college entry, each returning an RxJava Observable whose request
 * runs on subscription. All but getHotLabel wrap the entity in BaseResponse, and getHotLabel maps
 * the whole tag/hot body into HotItemInfo. Only getCaseRankList and getHotAdsLogo take query
 * parameters, so getCaseRankList("s", 20) gives seniorcase/list?sort_type=s&pz=20.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CollegeEntry;
import com.weibo.wbalk.mvp.model.entity.CommonModules;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.mvp.model.entity.HomeHeaderNaviItem;
import com.weibo.wbalk.mvp.model.entity.HotItemInfo;
import com.weibo.wbalk.mvp.model.entity.NewestReference;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Describe 博广告首页数据请求
 */

public interface HomeService {


    // 获取通用模块列表
    @GET("common/appModules")
    Observable<BaseResponse<List<CommonModules>>> getCommonModules();

    /**
     * This method takes no arguments, so the request URL is always navigation/home, and the
     * navigation entries arrive as a list inside BaseResponse.
     */
    @GET("navigation/home")
    Observable<BaseResponse<List<HomeHeaderNaviItem>>> getHomeHeaderNavi();

    // 获取热门标签列表
    @GET("tag/hot")
    Observable<HotItemInfo> getHotLabel();

    // 获取精选案例数据
    @GET("seniorcase/list")
    Observable<BaseResponse<List<CaseItemInfo>>> getCaseRankList(@Query("sort_type") String sortType, @Query("pz") int pz);

    // 获取精选推荐数据
    @GET("seniorcase/recommendList")
    Observable<BaseResponse<List<CaseItemInfo>>> getWeeklyRecommendList();

    // 热门原创
    @GET("originality/hotAdsList")
    Observable<BaseResponse<List<Creative>>> getHotAdsLogo(@Query("type") int type);

    // 最新动态
    @GET("originality/currentProgress")
    Observable<BaseResponse<NewestReference>> getNewestReference();

    // 深度解读 文章列表
    @GET("article/articleRecommend")
    Observable<BaseResponse<List<DeepInterpretionInfo>>> getDeepInterpretationList();

    //博学院入口列表
    @GET("college_entry/detail")
    Observable<BaseResponse<CollegeEntry>> getCollegeEntry();

    //推荐课程
    @GET("college_course/recomm")
    Observable<BaseResponse<List<Course>>> getRecommCourse();
}
