/*
 * Declares the activity-scoped injector that supplies InvitationActivity from InvitationModule and
 * AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.InvitationModule;
import com.weibo.wbalk.mvp.contract.InvitationContract;
import com.weibo.wbalk.mvp.ui.activity.InvitationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InvitationModule.class)
public interface InvitationComponent {
    void inject(InvitationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view as InvitationContract.View for InvitationModule; build needs
         * this and appComponent set.
         */
        @BindsInstance
        Builder view(InvitationContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvitationComponent build();
    }
}
