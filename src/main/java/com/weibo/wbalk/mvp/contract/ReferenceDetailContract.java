/*
 * Declares a reference detail contract. The model fetches a price list with no arguments, and the
 * view only exposes its Activity.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ReferenceDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        Activity getActivity();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        Observable<BaseResponse<List<PriceListEntity>>> getReferenceDetail();
    }
}
