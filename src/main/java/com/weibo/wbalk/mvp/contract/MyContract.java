/*
 * Declares a personal center contract hosted as a Fragment. The model pages downloaded cases,
 * saves chosen industries, and reads user info and a message count; the view refreshes, shows
 * downloads at a position, and shows the count.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import io.reactivex.Observable;

import java.util.List;

public interface MyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshView();

        void setDownView(List<CaseItemInfo> allItems, int position);

        Activity getActivity();

        void showMessageCount(int count);

        Fragment getFragment();

        void afterSaveIndustry();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        Observable<CaseItemInfo> downloadCase(int page, int pageSize);

        Observable<BaseResponse> saveIndustry(String ids);

        /**
         * User info arrives as a plain String Observable, not wrapped in BaseResponse.
         */
        Observable<String> getUserInfo();

        Observable<BaseResponse> getMessageCount();
    }
}
