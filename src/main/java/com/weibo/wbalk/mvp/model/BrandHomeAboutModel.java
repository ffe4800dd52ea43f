/*
 * Fetches the AboutBrandInfo list for a company. It delegates to the BrandHomeAboutService
 * Retrofit interface, obtained from the repository manager that BaseModel holds, and returns that
 * Observable without further processing.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.model.api.service.BrandHomeAboutService;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BrandHomeAboutModel extends BaseModel implements BrandHomeAboutContract.Model {

    @Inject
    public BrandHomeAboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以是单独的ApiService,也可以是总的ApiService
    }

    @Override
    public Observable<BaseResponse<List<AboutBrandInfo>>> getAboutBrandList(int companyId, int pz) {
        // companyId and pz are forwarded unchanged and the Observable is returned as is, with no
        // threading or error handling applied here.
        return mRepositoryManager.obtainRetrofitService(BrandHomeAboutService.class).getAboutBrandList(companyId,pz);
    }
}
