/*
 * Supplies discovery data. Banners pass through an RxCache layer keyed by banner type, while
 * headlines, products, topic pages, article categories and article lists go straight to Retrofit
 * services. getBanner is the only method that caches: it wraps the unsent network Observable so
 * the cache service can decide whether to subscribe to it or answer from stored data. Every
 * service comes from the repository manager given at construction, and each method returns an
 * Observable that does nothing until subscribed.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.DiscoverContract;
import com.weibo.wbalk.mvp.model.api.cache.CommonCache;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.DiscoverService;
import com.weibo.wbalk.mvp.model.entity.ArticleCategory;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class DiscoverModel extends BaseModel implements DiscoverContract.Model {

    @Inject
    public DiscoverModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BannerItemInfo> getBanner(int type) {
        // Only builds the request; the network call happens if the cache subscribes.
        Observable<BannerItemInfo> bannerItemObservable = mRepositoryManager.obtainRetrofitService(CommonService.class).getBanner(type);
        // The int type becomes the cache key, so banner type 1 and type 2 occupy separate entries.
        // ALKUtils.getEvictCache decides whether that entry is dropped before reading, and the
        // Reply wrapper is stripped down to its data.
        return Observable.just(bannerItemObservable).flatMap((Function<Observable<BannerItemInfo>, Observable<BannerItemInfo>>) listObservable ->
                mRepositoryManager.obtainCacheService(CommonCache.class).banner(listObservable
                        , new DynamicKey(type)
                        , new EvictDynamicKey(ALKUtils.getEvictCache(mRepositoryManager.getContext())))
                        .map((Function<Reply<BannerItemInfo>, BannerItemInfo>) datasReply ->
                                datasReply.getData()));
    }

    @Override
    public Observable<BaseResponse<List<BannerItemInfo>>> getHeadlines() {
        return mRepositoryManager.obtainRetrofitService(DiscoverService.class).getHeadlines();
    }

    @Override
    public Observable<BaseResponse<List<ProductsInfo>>> getProducts() {
        return mRepositoryManager.obtainRetrofitService(DiscoverService.class).getProducts();
    }

    @Override
    public Observable<BaseResponse<List<CaseTopic>>> getTopicList(int per, int page) {
        // Here per and page pass in the same order, unlike getArticleList below.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).topicList(per, page);
    }

    @Override
    public Observable<BaseResponse<List<ArticleCategory>>> getArticleCategory() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArticleCategory();
    }

    /**
     * Arguments go to the service as page, per, cid, which reverses this method's per, page order.
     */
    @Override
    public Observable<BaseResponse<List<CaseArticle>>> getArticleList(int per, int page, int cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArticleList(page, per, cid);
    }
}
