/*
 * Backs the checkout flow. It fetches the price list, creates an AliPayOrder or WechatOrder for a
 * chosen goldSpecialId, and checks a PayResult by order number, each by forwarding to
 * CheckoutService from the repository manager.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.model.api.service.CheckoutService;
import com.weibo.wbalk.mvp.model.entity.AliPayOrder;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.PayResult;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;
import com.weibo.wbalk.mvp.model.entity.WechatOrder;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CheckoutModel extends BaseModel implements CheckoutContract.Model {

    @Inject
    public CheckoutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以是单独的ApiService,也可以是总的ApiService
    }

    @Override
    public Observable<BaseResponse<AliPayOrder>>               createAlipayOrder(int goldSpecialId) {
        // The contract name createAlipayOrder differs in case from the service's
        // createAliPayOrder; the Alipay and Wechat create calls both take the same goldSpecialId.
        return mRepositoryManager.obtainRetrofitService(CheckoutService.class).createAliPayOrder(goldSpecialId);
    }

    @Override
    public Observable<BaseResponse<WechatOrder>>               createWechatOrder(int goldSpecialId) {
        return mRepositoryManager.obtainRetrofitService(CheckoutService.class).createWechatOrder(goldSpecialId);
    }

    @Override
    public Observable<BaseResponse<PayResult>>                 checkPayResult(String orderNo) {
        // checkPayResult takes an order number String rather than the goldSpecialId used to create
        // orders.
        return mRepositoryManager.obtainRetrofitService(CheckoutService.class).checkPayResult(orderNo);
    }

    @Override
    public Observable<BaseResponse<List<PriceListEntity>>>     getPriceList() {
        return mRepositoryManager.obtainRetrofitService(CheckoutService.class).getPriceList();
    }
}
