package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;

import io.reactivex.Observable;

/**
 * Contract for email binding with a Weibo or WeChat account.
 */
public interface EmailBindContract {

    interface View extends IView {
        Activity getActivity();

        void bindWb(String token);

        void bindWx(String token);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserSaveResult>> userSave(UserSave user);

        /**
         * WeChat binding needs both unionid and openid, while Weibo binding needs only openid.
         * Both also send a deviceToken and return an untyped BaseResponse.
         */
        Observable<BaseResponse> bindWx(String unionid, String openid, String deviceToken);

        Observable<BaseResponse> bindWb(String openid, String deviceToken);
    }
}
