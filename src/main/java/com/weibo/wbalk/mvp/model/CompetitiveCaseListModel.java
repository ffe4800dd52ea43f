/*
 * Loads case lists through an RxCache layer that sits in front of the network, and fetches outside
 * video data straight from the network. getCaseList builds the Retrofit request without running
 * it, then hands it to the cache service, which either serves stored data or subscribes to the
 * request. getOutsideVideo bypasses the cache.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.model.api.cache.CommonCache;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class CompetitiveCaseListModel extends BaseModel implements CompetitiveCaseListContract.Model {

    @Inject
    public CompetitiveCaseListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CaseItemInfo> getCaseList(HashMap<String, Object> datas, String type) {
        // Creating this Observable sends nothing; the request fires only if the cache subscribes
        // to it.
        Observable<CaseItemInfo> caseItemObservable = mRepositoryManager.obtainRetrofitService(CommonService.class).getCaseList(datas);
        // The type string is the cache key, so, for example, type "hot" and type "new" keep
        // separate entries. ALKUtils.getEvictCache, given the app context, decides whether the
        // entry for that key is dropped first, and the Reply wrapper is then unwrapped to its
        // data.
        return Observable.just(caseItemObservable).flatMap((Function<Observable<CaseItemInfo>, Observable<CaseItemInfo>>) listObservable ->
                mRepositoryManager.obtainCacheService(CommonCache.class).getCaseList(listObservable
                        , new DynamicKey(type)
                        , new EvictDynamicKey(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                        .map((Function<Reply<CaseItemInfo>, CaseItemInfo>) datasReply ->
                                datasReply.getData()));
    }

    @Override
    public Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOutsideVideo(url);
    }
}
