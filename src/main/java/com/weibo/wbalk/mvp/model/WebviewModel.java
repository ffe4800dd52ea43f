/*
 * Implements WebviewContract.Model by forwarding calls to Retrofit services: each method asks the
 * repository manager for WebviewService or CommonService and returns the service's Observable
 * unchanged, adding no caching, mapping or scheduling.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.WebviewService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.H5FilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Under ActivityScope one model is shared within each such component.
 */
@ActivityScope
public class WebviewModel extends BaseModel implements WebviewContract.Model {

    @Inject
    public WebviewModel(IRepositoryManager repositoryManager) {
        // The superclass keeps the manager, which the methods below read as mRepositoryManager.
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ShareUrl>> getShareUrl(String s_type, int s_id) {
        return mRepositoryManager.obtainRetrofitService(WebviewService.class).getShareUrl(s_type, s_id);
    }

    @Override
    public Observable<BaseResponse<List<H5FilterTagInfo>>> getH5FilterOption() {
        return mRepositoryManager.obtainRetrofitService(WebviewService.class).getH5FilterOption();
    }

    @Override
    public Observable<BaseResponse> userShareGold(HashMap<String, Object> params) {
        // Unlike the other methods, this one goes to CommonService, passing the params map
        // straight through as the request data.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userShareGold(params);
    }

    @Override
    public Observable<BaseResponse<List<H5FilterTagInfo>>> getH5PersistOption() {
        return mRepositoryManager.obtainRetrofitService(WebviewService.class).getH5PersistOption();
    }

}
