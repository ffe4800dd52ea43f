/*
 * Gives the reference-image list fragment two network calls through ReferenceImageListService,
 * each returned as the service's Observable with no mapping or error handling added.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;
import com.weibo.wbalk.mvp.model.api.service.ReferenceImageListService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Creative;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ReferenceImageListModel extends BaseModel implements ReferenceImageListContract.Model {

    @Inject
    public ReferenceImageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Creative>>> getReferenceList(HashMap map) {
        // The raw HashMap is passed through unchanged, with no key or value checks here, so
        // whatever the caller puts in it is exactly what the service receives.
        return mRepositoryManager.obtainRetrofitService(ReferenceImageListService.class).getReferenceImageList(map);
    }

    @Override
    public Observable<BaseResponse> refreshVisitTime() {
        // Takes no arguments and yields a bare BaseResponse with no typed payload.
        return mRepositoryManager.obtainRetrofitService(ReferenceImageListService.class).refreshVisitTime();
    }
}
