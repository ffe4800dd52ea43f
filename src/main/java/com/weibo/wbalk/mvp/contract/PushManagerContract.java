/*
 * Declares a push settings contract whose model sends three int values for all, IM and inviter
 * pushes. The view interface adds nothing to IView.
 */
package com.weibo.wbalk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface PushManagerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {

        Observable<BaseResponse> pushSetting(int pushAll, int pushIm, int pushInviter);

    }
}
