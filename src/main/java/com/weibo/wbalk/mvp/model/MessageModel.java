package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.api.service.MessageService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model of the notice list and notice detail.
 */
@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The presenter passes the page and the page size; they go out as pg and pz.
     */
    @Override
    public Observable<BaseResponse<List<MessageEntity>>> getMessageList(int type, int messageId) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageList(type, messageId);
    }

    @Override
    public Observable<BaseResponse<MessageEntity>> getMessageDetail(int messageId) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageDetail(messageId);
    }
}
