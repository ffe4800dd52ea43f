/*
 * Forwards college purchase calls to the remote purchase service. Each method looks up the
 * Retrofit service through the repository manager injected at construction and returns that
 * service's Observable untouched, so no request runs until a caller subscribes.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.model.api.service.CollegePurchaseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CollegePurchaseModel extends BaseModel implements CollegePurchaseContract.Model {

    @Inject
    public CollegePurchaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ConsumeItem>> collegeConsumeItem(String ct, int tid) {
        // Passes ct and tid through unchanged, so any error or empty body reaches the subscriber
        // exactly as the service emits it.
        return mRepositoryManager.obtainRetrofitService(CollegePurchaseService.class).collegeConsumeItem(ct, tid);
    }

    @Override
    public Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(String ct, int cid) {
        return mRepositoryManager.obtainRetrofitService(CollegePurchaseService.class).collegeConsumeBuy(ct, cid);
    }
}
