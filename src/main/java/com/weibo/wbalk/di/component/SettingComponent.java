/*
 * Builds an activity-scoped graph from SettingModule and AppComponent and injects SettingActivity.
 * The view and the AppComponent are both required before build().
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.SettingModule;
import com.weibo.wbalk.mvp.contract.SettingContract;
import com.weibo.wbalk.mvp.ui.activity.SettingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
  void inject(SettingActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * Binding the view lets SettingModule providers request SettingContract.View directly.
     */
    @BindsInstance
    Builder view(SettingContract.View view);

    Builder appComponent(AppComponent appComponent);

    SettingComponent build();
  }
}
