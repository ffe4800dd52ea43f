/*
 * RxCache provider declarations. Each method wraps a network Observable, and RxCache answers from
 * its cache or from the source, returning a Reply that carries the data and where it came from. An
 * EvictProvider lets the caller discard the cached entry before loading, and a DynamicKey keeps
 * one entry per key value, such as one per banner location.
 */
package com.weibo.wbalk.mvp.model.api.cache;

import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.HotItemInfo;
import com.weibo.wbalk.mvp.model.entity.User;
import com.weibo.wbalk.mvp.model.entity.WidgetEntity;
import com.weibo.wbalk.mvp.model.entity.XiaonengInfo;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {


    /**
     * Cached users expire two minutes after caching; the other providers set no lifetime here.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried,
                                           EvictProvider evictProvider);

    Observable<Reply<String>> userInfo(Observable<String> detail, EvictProvider evictProvider);

    Observable<Reply<BaseResponse>> getAppStartInfo(Observable<BaseResponse> settings, EvictProvider evictProvider);

    Observable<Reply<XiaonengInfo>> getXiaonengId(Observable<XiaonengInfo> infoSettings, EvictProvider evictProvider);

    /**
     * Takes the bare BannerItemInfo stream that CommonService.getBanner returns.
     */
    Observable<Reply<BannerItemInfo>> banner(Observable<BannerItemInfo> itemInfoObservable, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<WidgetEntity>> getWidgetList(Observable<WidgetEntity> list, EvictProvider evictProvider);

    Observable<Reply<CaseItemInfo>> getCaseList(Observable<CaseItemInfo> info, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<HotItemInfo>> getHotLable(Observable<HotItemInfo> observable, EvictProvider evictProvider);

    Observable<Reply<CaseItemInfo>> downloadCase(Observable<CaseItemInfo> observable, DynamicKey dynamicKey, EvictProvider evictProvider);
}
