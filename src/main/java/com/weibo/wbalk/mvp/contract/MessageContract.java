/*
 * Declares a message center contract. The model loads message lists and the detail of one message,
 * and the view shows a list or a single message through its load page view and load-more hook.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 消息中心协议接口层
 */
public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadViewPage();

        void showMessageList(List<MessageEntity> messageList);

        void setOnLoadMoreListener();

        void showMessageDetail(MessageEntity entity);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {

        //获取消息列表
        Observable<BaseResponse<List<MessageEntity>>> getMessageList(int type, int messageId);

        //获取消息详情数据
        Observable<BaseResponse<MessageEntity>> getMessageDetail(int messageId);

    }
}
