/*
 * Builds an activity-scoped graph from WebviewModule and AppComponent. That one graph injects
 * three activities, so all of them get the same WebviewModule bindings.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.WebviewModule;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.ui.activity.AdReappearCaseActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewWithoutHeaderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WebviewModule.class, dependencies = AppComponent.class)
public interface WebviewComponent {
  void inject(WebviewActivity activity);

  /**
   * Both this activity and WebviewWithoutHeaderActivity must implement or supply a
   * WebviewContract.View to build this component.
   */
  void inject(AdReappearCaseActivity activity);

  void inject(WebviewWithoutHeaderActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * The view bound here is the one WebviewModule providers receive; it must be set before
     * build().
     */
    @BindsInstance
    Builder view(WebviewContract.View view);

    Builder appComponent(AppComponent appComponent);

    WebviewComponent build();
  }
}
