/*
 * Builds an activity-scoped graph from PushManagerModule and AppComponent. It injects
 * PushManagerActivity once the builder has both the view and the AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.PushManagerModule;
import com.weibo.wbalk.mvp.contract.PushManagerContract;
import com.weibo.wbalk.mvp.ui.activity.PushManagerActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PushManagerModule.class, dependencies = AppComponent.class)
public interface PushManagerComponent {
  void inject(PushManagerActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The view is bound as an instance, so PushManagerModule can request PushManagerContract.View
     * without a provider of its own.
     */
    @BindsInstance
    Builder view(PushManagerContract.View view);

    /**
     * AppComponent supplies the app-wide objects; build() fails if it is not set.
     */
    Builder appComponent(AppComponent appComponent);

    PushManagerComponent build();
  }
}
