/*
 * Loads startup data for the splash screen. getXiaonengId, getAppStart and getUserInfo wrap a
 * SplashService request in the CommonCache provider, so a stored reply can stand in for the
 * network unless the context-based evict flag asks for a refresh. The remaining methods return
 * plain service Observables from FirstChooseService, SplashService or CommonService.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.SplashContract;
import com.weibo.wbalk.mvp.model.api.cache.CommonCache;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.FirstChooseService;
import com.weibo.wbalk.mvp.model.api.service.SplashService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;
import com.weibo.wbalk.mvp.model.entity.XiaonengInfo;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * 启动页MODEL
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<XiaonengInfo> getXiaonengId() {
        // Observable.just wraps the not-yet-subscribed request Observable, and flatMap hands it to
        // the cache, which subscribes to it only when it needs fresh data. ALKUtils.getEvictCache
        // supplies the EvictProvider flag, and true makes RxCache drop the stored entry first. The
        // final map unwraps the cache reply to its payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SplashService.class).getXiaonengId())
                .flatMap(xiaonengInfoObservable ->
                        mRepositoryManager.obtainCacheService(CommonCache.class).getXiaonengId(xiaonengInfoObservable,
                                new EvictProvider(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                                .map(xiaonengInfoReply -> xiaonengInfoReply.getData()));
    }

    @Override
    public Observable<BaseResponse> getAppStart() {
        // Same cache pattern as getXiaonengId, but the unwrapped payload is itself a BaseResponse,
        // so callers still see the server envelope.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SplashService.class).getAppStartInfo())
                .flatMap(responseObservable ->
                        mRepositoryManager.obtainCacheService(CommonCache.class).getAppStartInfo(responseObservable,
                                new EvictProvider(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                                .map(responseReply -> responseReply.getData()));
    }

    @Override
    public Observable<String> getUserInfo() {
        // Same pattern again; the cached payload reaches callers as a String, not a parsed user
        // object.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SplashService.class).userInfo())
                .flatMap(responseObservable ->
                        mRepositoryManager.obtainCacheService(CommonCache.class).userInfo(responseObservable,
                                new EvictProvider(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                                .map(responseReply -> responseReply.getData()));
    }

    @Override
    public Observable<BaseResponse<List<Industry>>> getIndustries() {
        // From here on, methods skip the cache and return the service Observable directly, so each
        // subscription issues a new request.
        return mRepositoryManager.obtainRetrofitService(FirstChooseService.class).getIndustry();
    }

    @Override
    public Observable<BaseResponse<JobList>> getJobList() {
        return mRepositoryManager.obtainRetrofitService(SplashService.class).getJobList();
    }

    @Override
    public Observable<BaseResponse> loginGoldDaily() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).loginGoldDaily();
    }

    @Override
    public Observable<BaseResponse<UserInfoInsider>> getUserInfoInsider() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfoInsider();
    }
}
