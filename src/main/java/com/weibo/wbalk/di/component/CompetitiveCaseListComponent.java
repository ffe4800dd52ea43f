/*
 * Dagger component for CompetitiveCaseListFragment, pulling fragment-scoped bindings from
 * CompetitiveCaseListModule and shared objects from AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.CompetitiveCaseListModule;
import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.ui.fragment.CompetitiveCaseListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CompetitiveCaseListModule.class, dependencies = AppComponent.class)
public interface CompetitiveCaseListComponent {
    void inject(CompetitiveCaseListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Registers the given view as CompetitiveCaseListContract.View so providers needing it
         * resolve to this instance within the component.
         */
        @BindsInstance
        Builder view(CompetitiveCaseListContract.View view);

        Builder appComponent(AppComponent appComponent);

        CompetitiveCaseListComponent build();
    }
}
