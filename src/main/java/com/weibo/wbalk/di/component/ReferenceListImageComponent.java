/*
 * Builds a fragment-scoped graph from ReferenceListImageModule and AppComponent and injects
 * CreativeImageListFragment. The graph is created through the builder below.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.ReferenceListImageModule;
import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;
import com.weibo.wbalk.mvp.ui.fragment.CreativeImageListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ReferenceListImageModule.class, dependencies = AppComponent.class)
public interface ReferenceListImageComponent {
  void inject(CreativeImageListFragment fragment);

  @Component.Builder
  interface Builder {
    /**
     * The setter is named viewReference rather than view, and it binds
     * ReferenceImageListContract.View for the module's providers.
     */
    @BindsInstance
    Builder viewReference(ReferenceImageListContract.View view);

    /**
     * Like the view, the AppComponent must be set before build().
     */
    Builder appComponent(AppComponent appComponent);

    ReferenceListImageComponent build();
  }
}
