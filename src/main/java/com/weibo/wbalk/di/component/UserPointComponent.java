/*
 * Injects UserPointActivity using UserPointProvidesModule, what AppComponent exposes, and the view
 * bound through the builder.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.UserPointProvidesModule;
import com.weibo.wbalk.mvp.contract.UserPointContract;
import com.weibo.wbalk.mvp.ui.activity.UserPointActivity;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserPointProvidesModule.class)
public interface UserPointComponent {
    void inject(UserPointActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserPointContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserPointComponent build();
    }
}
