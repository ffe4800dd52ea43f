/*
 * Builds an activity-scoped graph from TagTogetherModule and AppComponent and injects
 * TagTogetherActivity. The caller sets the view and the AppComponent on the builder, then calls
 * build().
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.TagTogetherModule;
import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.ui.activity.TagTogetherActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TagTogetherModule.class, dependencies = AppComponent.class)
public interface TagTogetherComponent {
  void inject(TagTogetherActivity activity);

  @Component.Builder
  interface Builder {
    /**
     * Binding the view as an instance lets TagTogetherModule ask for TagTogetherContract.View.
     */
    @BindsInstance
    Builder view(TagTogetherContract.View view);

    Builder appComponent(AppComponent appComponent);

    TagTogetherComponent build();
  }
}
