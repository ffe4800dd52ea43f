/*
 * Declares what the settings screen's presenter can use: the view only hands over its Activity,
 * while the model exposes account calls, user saves and info fetches as Observables for the
 * presenter to subscribe to.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;

import io.reactivex.Observable;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserSaveResult>> userSave(UserSave userSave);
        Observable<BaseResponse> bindWx(String unionid,String nickname,String headimgurl);
        Observable<BaseResponse> bindWb(String token,String uid);
        Observable<BaseResponse> logout();
        Observable<BaseResponse> saveInfo(int relatedIndustryRecomm);
        Observable<BaseResponse<UserInfo>> getUserInfo();
        /**
         * clearCache reports through the onSuccess and onFail callbacks instead of an Observable,
         * so callers pass both outcomes up front.
         */
        void clearCache(Runnable onSuccess,Runnable onFail);
    }
}
