package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OrdertEntity;
import com.weibo.wbalk.mvp.model.entity.PaymentEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Describe 订单 充值 明细
 */

public interface OrderListService {

    //我的消费
    @GET("consume/my")
    Observable<BaseResponse<List<OrdertEntity>>>getOrderList(@Query("pz")int pz);

    //我的充值
    @GET("recharge/my")
    Observable<BaseResponse<List<PaymentEntity>>>getPaymentList(@Query("pz")int pz);

}
