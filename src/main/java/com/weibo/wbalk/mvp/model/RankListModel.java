/*
 * Serves the rank-list screen with three read-only requests, each obtaining HomeService from the
 * repository manager and returning its Observable unchanged. Nothing is sent until the caller
 * subscribes, and request errors arrive in that stream rather than being thrown here.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.RankListContract;
import com.weibo.wbalk.mvp.model.api.service.HomeService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RankListModel extends BaseModel implements RankListContract.Model {

    @Inject
    public RankListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getRankList(String catalog) {
        // The second argument is fixed at 20 on every call, so callers choose only catalog;
        // changing it means editing this line, not the contract.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCaseRankList(catalog, 20);
    }

    @Override
    public Observable<BaseResponse<List<DeepInterpretionInfo>>> getDeepInterpretationList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDeepInterpretationList();
    }

    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getWeeklyRecommendList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWeeklyRecommendList();
    }
}
