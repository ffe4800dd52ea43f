/*
 * Declares the activity-scoped injector that the message list and message detail activities share,
 * fed by MessageModule and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.MessageModule;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.ui.activity.MessageDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.MessageListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {

    void inject(MessageListActivity activity);

    /**
     * The detail activity uses the same MessageModule graph as the list, so it also supplies a
     * MessageContract.View.
     */
    void inject(MessageDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view as an instance for MessageModule; build needs this and
         * appComponent set.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
