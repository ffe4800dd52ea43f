package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

/**
 * Pairs the view and model for buying a college item. The view needs only consumeItem to render
 * the fetched item.
 */
public interface CollegePurchaseContract {

    interface View extends IView {
        Activity getActivity();
        LoadPageView getLoadPageView();

        void consumeItem(ConsumeItem data);
    }

    interface Model extends IModel {
        /**
         * collegeConsumeItem fetches the item for a type and id, and collegeConsumeBuy purchases
         * it using the same pair.
         */
        Observable<BaseResponse<ConsumeItem>> collegeConsumeItem(String type,int id);
        Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(String type, int id);
    }
}
