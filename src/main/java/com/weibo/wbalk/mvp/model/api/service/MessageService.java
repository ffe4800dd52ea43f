package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Describe 消息弹窗
 */

public interface MessageService {

    //1消息列表
    @GET("notice/list")
    Observable<BaseResponse<List<MessageEntity>>> getMessageList(@Query("pg")int pg,@Query("pz")int pz);

    //2消息详情
    @GET("notice/detail")
    Observable<BaseResponse<MessageEntity>> getMessageDetail(@Query("id")int id);

    //3未读消息
    @GET("notice/unread")
    Observable<BaseResponse>getMessageCount();
}
