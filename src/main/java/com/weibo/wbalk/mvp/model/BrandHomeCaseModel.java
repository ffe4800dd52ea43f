/*
 * Serves the case list for a brand page in a fragment scope. On each call it asks the repository
 * manager for BrandHomeCaseService and forwards the request, returning the Observable untouched.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.model.api.service.BrandHomeCaseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class BrandHomeCaseModel extends BaseModel implements BrandHomeCaseContract.Model {

    @Inject
    public BrandHomeCaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以是单独的ApiService,也可以是总的ApiService
    }

    @Override
    public Observable<BaseResponse<List<CaseItemInfo>>> getCaseList(int companyId, int brandId,
                                                                    int pg, int pz) {
        // The contract method getCaseList maps onto the service's getBrandCaseList, passing
        // companyId, brandId, pg and pz in the same order.
        return mRepositoryManager.obtainRetrofitService(BrandHomeCaseService.class).getBrandCaseList(companyId,brandId,pg,pz);
    }
}
