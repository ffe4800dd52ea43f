/*
 * Fetches one hot point's detail and its share link for an activity-scoped screen. Each method
 * returns the Retrofit Observable from the repository manager without changes, so the request runs
 * only once subscribed.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.HotPointDetailService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.HotPointDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HotPointDetailModel extends BaseModel implements HotPointDetailContract.Model {
    @Inject
    public HotPointDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<HotPointDetail>> getHotPoint(int id, int preview, boolean isPublic){
        // isPublic chooses between two endpoints that take the same id and preview arguments. True
        // goes to getHotPointPublic, and false goes to getHotPoint.
        if (isPublic){
            return mRepositoryManager.obtainRetrofitService(HotPointDetailService.class).getHotPointPublic(id, preview);
        }
        return mRepositoryManager.obtainRetrofitService(HotPointDetailService.class).getHotPoint(id, preview);
    }

    @Override
    public  Observable<BaseResponse<ShareUrl>> getShareUrl(String type, int id){
        // The share link comes from CommonService, not HotPointDetailService, with type and id
        // passed through as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareUrl(type, id);
    }
}
