/*
 * Pairs the view and model for checkout. The model lists prices, creates Alipay or WeChat orders
 * for a priceId, and checks a payment by orderId. Each result has a View callback with a matching
 * name, and every one of those callbacks is a no-op default, so a view overrides only the ones it
 * uses.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.AliPayOrder;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.PayResult;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;
import com.weibo.wbalk.mvp.model.entity.WechatOrder;

import io.reactivex.Observable;

import java.util.List;

public interface CheckoutContract {

    interface View extends IView {
        Activity getActivity();

        /**
         * Despite its name, this is a callback that receives the price list, not a getter.
         */
        default void getPriceList(List<PriceListEntity> data) {
        }

        default void createAliPayOrder(AliPayOrder data) {
        }

        default void createWechatOrder(WechatOrder data) {
        }

        default void checkPayResult(PayResult payResult) {
        }
    }

    interface Model extends IModel {

        /**
         * The order is looked up by a String orderId, while orders are created from an int
         * priceId.
         */
        Observable<BaseResponse<PayResult>> checkPayResult(String orderId);

        Observable<BaseResponse<List<PriceListEntity>>> getPriceList();

        Observable<BaseResponse<AliPayOrder>> createAlipayOrder(int priceId);

        Observable<BaseResponse<WechatOrder>> createWechatOrder(int priceId);
    }
}
