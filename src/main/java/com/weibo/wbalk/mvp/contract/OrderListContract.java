/*
 * Declares a contract for order and payment lists shown in a Fragment. The model fetches each list
 * by page size, and the view gets the results or an empty state.
 */
package com.weibo.wbalk.mvp.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OrdertEntity;
import com.weibo.wbalk.mvp.model.entity.PaymentEntity;

import io.reactivex.Observable;

import java.util.List;

public interface OrderListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Both list callbacks are default no-ops, so a view overrides only the list it shows.
         */
        default void getPaymentList(List<PaymentEntity> paymentEntityList){}

        default void getOrderList(List<OrdertEntity> ordertEntityList){}

        void setNoData();

        Fragment getFragment();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {

        /**
         * Both lists take only a page size.
         */
        Observable<BaseResponse<List<PaymentEntity>>> getPaymentList(int pz);

        Observable<BaseResponse<List<OrdertEntity>>> getOrderList(int pz);
    }
}
