/*
 * Dagger component for CollegeListActivity that merges CollegeListModule with AppComponent's
 * exposed dependencies under ActivityScope.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.CollegeListModule;
import com.weibo.wbalk.mvp.contract.CollegeListContract;
import com.weibo.wbalk.mvp.ui.activity.CollegeListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CollegeListModule.class, dependencies = AppComponent.class)
public interface CollegeListComponent {
    void inject(CollegeListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view is bound as CollegeListContract.View; scoped bindings live as long as
         * the built component.
         */
        @BindsInstance
        Builder view(CollegeListContract.View view);

        Builder appComponent(AppComponent appComponent);

        CollegeListComponent build();
    }
}
