/*
 * Builds an activity-scoped graph from SearchResultModule and AppComponent. The same component
 * serves two activities, the search results activity and the search activity.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.di.module.SearchResultModule;
import com.weibo.wbalk.mvp.contract.SearchResultContract;
import com.weibo.wbalk.mvp.ui.activity.SearchActivity;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchResultModule.class, dependencies = AppComponent.class)
public interface SearchResultComponent {
  void inject(SearchResultActivity activity);

  /**
   * SearchActivity shares SearchResultModule's bindings, so it must also supply a
   * SearchResultContract.View when it builds this component.
   */
  void inject(SearchActivity searchActivity);

  @Component.Builder
  interface Builder {
    /**
     * The bound view is what SearchResultModule providers receive as SearchResultContract.View.
     */
    @BindsInstance
    Builder view(SearchResultContract.View view);

    Builder appComponent(AppComponent appComponent);

    SearchResultComponent build();
  }
}
