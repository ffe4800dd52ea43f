/*
 * Backs the search-results fragment with one network request per result kind. Cases, references,
 * articles and the three creative lists take the same keyword, pz, pg and sortType arguments,
 * while outside-video details are looked up by id. Requests go either to CommonService or to
 * SearchResultService, and each method returns the service's Observable unchanged, so nothing runs
 * until subscription.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.SearchResultService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;

import io.reactivex.Observable;
import io.realm.RealmModel;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SearchResultCaseModel extends BaseModel implements SearchResultCaseContract.Model, RealmModel {

    @Inject
    public SearchResultCaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getCaseDetail(String keyword, int pz, int pg, String sortType) {
        // keyword, pz, pg and sortType reach the service untouched, with no bounds or null checks
        // on pz or pg here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchCase(keyword, pz, pg, sortType);
    }

    /**
     * Same arguments as getCaseDetail but routed to SearchResultService instead of CommonService;
     * the two services are split across these methods, so check which one a method uses before
     * moving an endpoint.
     */
    @Override
    public Observable<BaseResponse<List<CaseReference>>> getCaseReference(String keyword, int pz, int pg, String sortType) {
        return mRepositoryManager.obtainRetrofitService(SearchResultService.class).getCaseReference(keyword, pz, pg, sortType);
    }

    @Override
    public Observable<BaseResponse<List<CaseArticle>>> getContractArticle(String keyword, int pz, int pg, String sortType) {
        // Goes to CommonService.searchArticle, the sibling of searchCase, rather than to a
        // SearchResultService endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchArticle(keyword, pz, pg, sortType);
    }

    @Override
    public Observable<BaseResponse<List<Creative>>> getCreativeBlog(String keyword, int pz, int pg, String sortType) {
        // The blog, picture and video methods differ only in the SearchResultService endpoint they
        // call; all three return lists of Creative, so callers cannot tell the results apart by
        // type.
        return mRepositoryManager.obtainRetrofitService(SearchResultService.class).getCreativeBlog(keyword, pz, pg, sortType);
    }

    @Override
    public Observable<BaseResponse<List<Creative>>> getCreativePic(String keyword, int pz, int pg, String sortType) {
        return mRepositoryManager.obtainRetrofitService(SearchResultService.class).getCreativePic(keyword, pz, pg, sortType);
    }

    @Override
    public Observable<BaseResponse<List<Creative>>> getCreativeVideo(String keyword, int pz, int pg, String sortType) {
        return mRepositoryManager.obtainRetrofitService(SearchResultService.class).getCreativeVideo(keyword, pz, pg, sortType);
    }

    /**
     * This is the only lookup that takes an id rather than the shared keyword/pz/pg/sortType set.
     * It returns a single object, not a list.
     */
    @Override
    public Observable<BaseResponse<OutsideVideo>> getOutsideVideo(String videoId) {
        // Uses CommonService, as getCaseDetail and getContractArticle do.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOutsideVideo(videoId);
    }
}
