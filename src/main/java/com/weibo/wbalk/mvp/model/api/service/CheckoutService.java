/*
 * Retrofit payment endpoints. They fetch the price list, create a WeChat or Alipay order for a
 * chosen price id, and then check the order by its number for the result. Each is a POST whose
 * arguments go in the URL query string rather than the body, because they are declared with
 * @Query.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.AliPayOrder;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.PayResult;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;
import com.weibo.wbalk.mvp.model.entity.WechatOrder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckoutService {

    @POST("recharge/pricelist")
    Observable<BaseResponse<List<PriceListEntity>>> getPriceList();

    //订单创建：1.微信APP支付
    @POST("recharge/createweixinapporder")
    Observable<BaseResponse<WechatOrder>> createWechatOrder(@Query("price_id") int priceId);

    //订单创建：2.阿里支付
    @POST("recharge/createalipayapporder")
    Observable<BaseResponse<AliPayOrder>> createAliPayOrder(@Query("price_id") int priceId);

    //订单查询
    @POST("recharge/checkorder")
    Observable<BaseResponse<PayResult>> checkPayResult(@Query("order_no") String orderNo);
}
