/*
 * Supplies the data behind the "my" fragment's presenter through the repository manager held by
 * BaseModel. downloadCase and getUserInfo wrap a Retrofit request in an RxCache provider from
 * CommonCache and unwrap its Reply. getMessageCount and saveIndustry return the Retrofit
 * Observable directly, with no cache. Whether the cached reads evict first is decided on every
 * call by ALKUtils.getEvictCache with the app context.
 */
package com.weibo.wbalk.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.MyContract;
import com.weibo.wbalk.mvp.model.api.cache.CommonCache;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.MessageService;
import com.weibo.wbalk.mvp.model.api.service.MyService;
import com.weibo.wbalk.mvp.model.api.service.SplashService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import javax.inject.Inject;

/**
 * MyFragment Model 实现层
 */
@FragmentScope
public class MyModel extends BaseModel implements MyContract.Model {

    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CaseItemInfo> downloadCase(int pg, int pz) {
        // The request Observable is wrapped unsubscribed so flatMap can hand it to the cache
        // provider; being a cold Retrofit stream, it only hits the network if the cache subscribes
        // to it.
        Observable<Observable<CaseItemInfo>> observable = Observable.just(mRepositoryManager.obtainRetrofitService(MyService.class).downloadCase(pg, pz));
        // DynamicKey(pg) stores each page separately, so pages 1 and 2 get their own entries. When
        // the evict flag is true, only that page's entry is dropped before reading. Reply::getData
        // strips the cache metadata.
        return observable.flatMap(caseItemInfoObservable -> mRepositoryManager.obtainCacheService(CommonCache.class)
                .downloadCase(caseItemInfoObservable, new DynamicKey(pg), new EvictDynamicKey(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                .map(Reply::getData));
    }

    @Override
    public Observable<String> getUserInfo() {
        // This follows the same cache pattern as downloadCase but without a dynamic key, so the
        // EvictProvider flag clears the provider's single entry.
        Observable<Observable<String>> observableObservable = Observable.just(mRepositoryManager.obtainRetrofitService(SplashService.class).userInfo());
        return observableObservable.flatMap(new Function<Observable<String>, Observable<String>>() {
            @Override
            public Observable<String> apply(Observable<String> responseObservable) {
                return mRepositoryManager.obtainCacheService(CommonCache.class)
                        .userInfo(responseObservable, new EvictProvider(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                        .map(Reply::getData);
            }
        });
    }

    @Override
    public Observable<BaseResponse> getMessageCount() {
        // This call has no cache layer, so every subscription goes to the network.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageCount();
    }

    @Override
    public Observable<BaseResponse> saveIndustry(String ids) {
        JsonObject param = new JsonObject();
        // The request body becomes {"ids": ids}, with the caller's string sent as-is.
        param.addProperty("ids", ids);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveInfo(param);
    }
}
