/*
 * Fragment-scoped model for the order list screen. Both methods look up OrderListService through
 * the repository manager and return its Observable unchanged, adding no caching, mapping or error
 * handling.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.OrderListContract;
import com.weibo.wbalk.mvp.model.api.service.OrderListService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OrdertEntity;
import com.weibo.wbalk.mvp.model.entity.PaymentEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * OrderListFragment Model 实现层
 */
@FragmentScope
public class OrderListModel extends BaseModel implements OrderListContract.Model {

    @Inject
    public OrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<PaymentEntity>>> getPaymentList(int pz) {
        // pz is forwarded untouched, so any range checks happen on the server side. The caller
        // subscribes and receives the payment list wrapped in BaseResponse.
        return mRepositoryManager.obtainRetrofitService(OrderListService.class).getPaymentList(pz);
    }

    @Override
    public Observable<BaseResponse<List<OrdertEntity>>> getOrderList(int pz) {
        // This uses the same service as getPaymentList but returns order entities, and it likewise
        // passes pz straight through.
        return mRepositoryManager.obtainRetrofitService(OrderListService.class).getOrderList(pz);
    }
}
