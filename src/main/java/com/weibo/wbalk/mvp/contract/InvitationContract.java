/*
 * Declares an invitation screen contract. The model fetches the gold balance as a typed
 * InvitationGold, and the QR code and invite URL as raw BaseResponse. The view shows the gold and
 * a QR code given as a String.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.InvitationGold;

import io.reactivex.Observable;

public interface InvitationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        void showInvitationGold(InvitationGold gold);

        void showQrcode(String qrcode);

        RxPermissions getRxPermissions();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {

        Observable<BaseResponse<InvitationGold>> getInvitationGold();

        Observable<BaseResponse> getQrcode();

        Observable<BaseResponse> getInviteUrl();
    }
}
