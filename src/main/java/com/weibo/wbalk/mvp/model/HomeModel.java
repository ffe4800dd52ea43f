/*
 * Supplies the home screen's data as RxJava Observables, each taken from a Retrofit service
 * interface that the injected repository manager hands out. Banner and case-list requests pass
 * through the CommonCache RxCache provider. That cache is keyed per location or per page, and an
 * entry is evicted when ALKUtils.getEvictCache returns true. Every other method returns the
 * service Observable as it comes, still wrapped in BaseResponse. Nothing is sent until a caller
 * subscribes, and the class keeps no state besides the repository manager held by BaseModel.
 */
package com.weibo.wbalk.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.model.api.cache.CommonCache;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.api.service.HomeService;
import com.weibo.wbalk.mvp.model.api.service.HotPointService;
import com.weibo.wbalk.mvp.model.api.service.WeeklyService;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CommonModules;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.mvp.model.entity.HomeHeaderNaviItem;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.model.entity.NewestReference;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Marked FragmentScope, so a component bound to that scope reuses one instance instead of building
 * a new one for each injection.
 */
@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    /**
     * HomeModel_Factory calls this constructor, and BaseModel stores the manager as
     * mRepositoryManager, from which every service below is obtained.
     */
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BannerItemInfo> banner(int location) {
        // This only creates the network Observable and does not subscribe to it, so no request has
        // run yet.
        Observable<BannerItemInfo> banners =
                mRepositoryManager.obtainRetrofitService(CommonService.class).getBanner(location);
        // just() and flatMap pass the unsubscribed Observable itself to RxCache, which then
        // replays a stored reply or subscribes to the network.
        return Observable.just(banners)
                .flatMap(new Function<Observable<BannerItemInfo>, ObservableSource<BannerItemInfo>>() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public ObservableSource<BannerItemInfo> apply(
                            @NonNull Observable<BannerItemInfo> bannerItemInfoObservable) throws Exception {
                        // DynamicKey(location) gives each banner location its own cache entry, so
                        // locations 1 and 2 never share data. EvictDynamicKey drops only that
                        // entry, forcing a fresh fetch when the flag is true. map() removes the
                        // Reply wrapper so callers receive the plain BannerItemInfo.
                        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                .banner(bannerItemInfoObservable, new DynamicKey(location),
                                        new EvictDynamicKey(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                                .map(bannerItemInfoReply -> bannerItemInfoReply.getData());
                    }
                });
    }

    @Override
    public Observable<CaseItemInfo> getCaseList(HashMap<String, Object> map) {
        Observable<CaseItemInfo> caseObservable =
                mRepositoryManager.obtainRetrofitService(CommonService.class).getCaseList(map);
        return Observable.just(caseObservable)
                .flatMap(new Function<Observable<CaseItemInfo>, ObservableSource<CaseItemInfo>>() {

                            @SuppressWarnings("unchecked")
                            @Override
                            public ObservableSource<CaseItemInfo> apply(
                                    @NonNull Observable<CaseItemInfo> caseItemInfoObservable) throws Exception {
                                // This follows the same cache path as banner, but the key is only
                                // map.get("pg"). Two requests with the same pg and different other
                                // map entries therefore share one cache entry, while other pg
                                // values each get their own.
                                return mRepositoryManager.obtainCacheService(CommonCache.class)
                                        .getCaseList(caseItemInfoObservable, new DynamicKey(map.get("pg")),
                                                new EvictDynamicKey(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                                        .map(caseReply -> caseReply.getData());
                            }
                        }
                );
    }

    @Override
    public Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String videoId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getOutsideVideo(videoId);
    }


    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getCaseRankList(String type) {
        // The type is passed through unchanged, with a fixed second argument of 3 on every call.
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getCaseRankList(type, 3);
    }

    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getWeeklyRecommendList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getWeeklyRecommendList();
    }

    @Override
    public Observable<BaseResponse<List<DeepInterpretionInfo>>> getDeepInterpretationList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getDeepInterpretationList();
    }

    @Override
    public Observable<BaseResponse<List<HomeHeaderNaviItem>>> getHomeHeaderNavi() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class)
                .getHomeHeaderNavi();
    }

    /**
     * Forwards keyword, pz, pg and sortType to searchCase in the order received, with no
     * reordering.
     */
    public Observable<BaseResponse<List<CaseItemInfo>>> getHotLabelCaseList
            (String keyword, int pz, int pg, String sortType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .searchCase(keyword, pz, pg, sortType);
    }

    @Override
    public Observable<BaseResponse<List<Course>>> getCollegeListRecommend(){
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCollegeListRecommend();
    }

    @Override
    public Observable<BaseResponse<List<CaseArticle>>> getArticleList(int pz, int pg, int type){
        // This method takes pz before pg and the service pg before pz, so the two are swapped here.
        // For example, pz=10, pg=2 is sent as (2, 10, type); keep this order if either signature
        // changes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArticleList(pg, pz, type);
    }

    @Override
    public Observable<BaseResponse<List<HotPoint>>> getHotPointList(int pg, int pz, String order){
        // Here pg already comes before pz, matching hotPointList, so both pass straight through.
        return mRepositoryManager.obtainRetrofitService(HotPointService.class).hotPointList(pg, pz, order);
    }

    @Override
    public Observable<BaseResponse> saveInfo(String ids){
        // Builds the request body with a single "ids" property, so ids "12" is sent as
        // {"ids":"12"}. The string is not split or checked here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ids", ids);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveInfo(jsonObject);
    }

    @Override
    public Observable<BaseResponse<List<CommonModules>>> getCommonModules() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCommonModules();
    }

    @Override
    public Observable<BaseResponse<NewestReference>> getNewestReference(){
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getNewestReference();
    }

    @Override
    public Observable<BaseResponse<List<Creative>>> getHotAdsLogo(){
        // Always requests with the fixed argument 2.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotAdsLogo(2);
    }

    @Override
    public Observable<BaseResponse<WeeklyDetail>> getWeekly(){
        // Always requests with the fixed argument 0.
        return mRepositoryManager.obtainRetrofitService(WeeklyService.class).getWeekly(0);
    }
}
