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

        void bindWb(String name);

        void bindWx(String name);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserSaveResult>> userSave(UserSave user);

        /**
         * WeChat binding sends unionid, nickname and headimgurl, while Weibo binding sends
         * access_token and uid. Both return an untyped BaseResponse.
         */
        Observable<BaseResponse> bindWx(String unionid, String nickname, String headimgurl);

        Observable<BaseResponse> bindWb(String access_token, String uid);
    }
}
