/*
 * Declares the message screen bindings: MessageModel serves as MessageContract.Model, and an empty
 * list plus a MessageListAdapter built on that list are both activity-scoped.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.MessageModel;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);

    /**
     * Within one ActivityScope component this list is made once and reused, so the adapter and
     * every other consumer in that scope share the same list.
     */
    @ActivityScope
    @Provides
    static List<MessageEntity> provideMessageList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static MessageListAdapter provideAdapter(List<MessageEntity> list) {
        // Rows use the item_message_list layout, and the adapter gets the scoped list itself
        // rather than a copy made here.
        return new MessageListAdapter(R.layout.item_message_list, list);
    }
}
