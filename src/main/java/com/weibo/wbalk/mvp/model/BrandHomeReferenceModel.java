/*
 * Loads a company's CaseReference list by obtaining BrandHomeReferenceService from the repository
 * manager held by BaseModel and forwarding the call.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.model.api.service.BrandHomeReferenceService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class BrandHomeReferenceModel extends BaseModel implements BrandHomeReferenceContract.Model {

    @Inject
    public BrandHomeReferenceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以是单独的ApiService,也可以是总的ApiService
    }

    @Override
    public Observable<BaseResponse<List<CaseReference>>> getCaseReferenceList(int companyId, int pg, int pz) {
        // The service is looked up on every call rather than kept in a field, so this model holds
        // no state beyond the repository manager; companyId, pg and pz pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(BrandHomeReferenceService.class).getCaseReferenceList(companyId,pg,pz);
    }
}
