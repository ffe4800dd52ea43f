/*
 * Declares the view and model sides of an industry-choosing screen. The model searches industries
 * synchronously by key, records a selection, and fetches or uploads industries as RxJava
 * observables; the view shows the list and refreshes after an update.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;

import io.reactivex.Observable;

import java.util.List;

public interface FirstChooseContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        RxPermissions getRxPermissions();

        void updateIndustry();

        void showIndustries(List<Industry> allIndustries);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        List<Industry> search(String key);

        void selectIndustry(View checkView, Industry industry);

        /**
         * Selected IDs go as one String, and the raw BaseResponse carries no typed body.
         */
        Observable<BaseResponse> uploadChosen(String selectIds);

        Observable<BaseResponse<List<Industry>>> getIndustries();
    }
}
