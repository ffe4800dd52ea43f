/*
 * Declares a product list contract. The model fetches all products in one call with no paging
 * arguments, and the view shows them using its LoadPageView and Activity.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

public interface ProductContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        void showProducts(List<ProductsInfo> productsInfoList);

        /**
         * Exposes the load page view so loading and empty states can be set from outside.
         */
        LoadPageView getLoadViewPage();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        Observable<BaseResponse<List<ProductsInfo>>> getProducts();
    }
}
