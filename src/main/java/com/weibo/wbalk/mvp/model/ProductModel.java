/*
 * Activity-scoped model for the product screen. Its single read looks up DiscoverService through
 * the repository manager and returns that Observable with no caching or mapping.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.ProductContract;
import com.weibo.wbalk.mvp.model.api.service.DiscoverService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * ProductActivity Model 实现层
 */
@ActivityScope
public class ProductModel extends BaseModel implements ProductContract.Model {

    @Inject
    public ProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ProductsInfo>>> getProducts() {
        // The request takes no parameters, and the product list arrives wrapped in BaseResponse.
        // Errors are left for the subscriber to handle.
        return mRepositoryManager.obtainRetrofitService(DiscoverService.class).getProducts();
    }
}
