/*
 * Builds an activity-scoped graph from RankListModule and AppComponent and injects
 * RankListActivity. The view and the AppComponent must both be given to the builder first.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.RankListModule;
import com.weibo.wbalk.mvp.contract.RankListContract;
import com.weibo.wbalk.mvp.ui.activity.RankListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RankListModule.class, dependencies = AppComponent.class)
public interface RankListComponent {
  void inject(RankListActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * Binding the view here lets RankListModule providers take RankListContract.View as a
     * parameter.
     */
    @BindsInstance
    Builder view(RankListContract.View view);

    Builder appComponent(AppComponent appComponent);

    RankListComponent build();
  }
}
