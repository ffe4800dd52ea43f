/*
 * Builds an activity-scoped graph from SplashModule and AppComponent and injects SplashActivity.
 * Both builder inputs are required before build().
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.SplashModule;
import com.weibo.wbalk.mvp.contract.SplashContract;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
  void inject(SplashActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * Binding the view lets SplashModule providers take SplashContract.View as a dependency.
     */
    @BindsInstance
    Builder view(SplashContract.View view);

    Builder appComponent(AppComponent appComponent);

    SplashComponent build();
  }
}
