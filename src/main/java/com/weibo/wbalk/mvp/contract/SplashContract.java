/*
 * Defines what the splash presenter can ask of its screen and its data layer. The view supplies
 * its Activity, an RxPermissions instance for runtime permission requests and the launch scheme
 * URL, and accepts a Xiaoneng id back. The model wraps each startup request in an Observable.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;
import com.weibo.wbalk.mvp.model.entity.XiaonengInfo;

import io.reactivex.Observable;

import java.util.List;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        RxPermissions getRxPermissions();
        String getSchemeUrl();
        void setXiaonengId(String val);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> getAppStart();
        /**
         * getUserInfo yields a raw String rather than a BaseResponse, so any parsing is left to
         * the subscriber.
         */
        Observable<String> getUserInfo();
        Observable<BaseResponse<UserInfoInsider>> getUserInfoInsider();
        Observable<XiaonengInfo> getXiaonengId();
        Observable<BaseResponse<List<Industry>>> getIndustries();
        Observable<BaseResponse<JobList>> getJobList();
        Observable<BaseResponse> loginGoldDaily();
    }
}
