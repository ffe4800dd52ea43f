/*
 * Declares a phone login contract. The model logs in, fetches user and insider details, and claims
 * a daily login gold reward; the view reports code sending, moves on with showNext and afterLogin,
 * and hides the keyboard.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;

import io.reactivex.Observable;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void sendVerifyCode(boolean isSend);

        void showNext();

        /**
         * Read side of the JS callback flag that setJsCallback writes.
         */
        boolean hasJsCallback();

        void afterLogin();

        RxPermissions getRxPermissions();

        void hideKeyboard();

        void setJsCallback(boolean isSet);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        /**
         * The single-argument login takes only the phone and returns a raw response, while the
         * overload below adds code and country code and returns UserInfo.
         */
        Observable<BaseResponse> login(String phone);

        Observable<BaseResponse<UserInfo>> login(String phone, String code, String countryCode);

        Observable<BaseResponse<UserInfo>> getUserInfo();

        Observable<BaseResponse<UserInfoInsider>> getUserInfoInsider();

        Observable<BaseResponse> loginGoldDaily();
    }
}
