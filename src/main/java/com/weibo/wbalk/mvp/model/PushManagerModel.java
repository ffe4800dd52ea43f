/*
 * Activity-scoped model for the push settings screen. It sends the chosen push options through
 * PushManagerService and returns the resulting Observable unchanged.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.PushManagerContract;
import com.weibo.wbalk.mvp.model.api.service.PushManagerService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * PushManagerActivity Model 实现层
 */
@ActivityScope
public class PushManagerModel extends BaseModel implements PushManagerContract.Model {

    @Inject
    public PushManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> pushSetting(int pushAll, int pushIm, int pushInviter) {
        // The three flags are forwarded in this order, with no range check here, and any value,
        // including zero, reaches the service as given.
        return mRepositoryManager.obtainRetrofitService(PushManagerService.class).pushSetting(pushAll, pushIm, pushInviter);
    }
}
