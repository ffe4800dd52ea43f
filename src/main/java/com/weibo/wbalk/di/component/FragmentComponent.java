/*
 * Declares one fragment-scoped injector for six search result fragments, all served by
 * FragmentModule and AppComponent.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.di.module.FragmentModule;
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativePicFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeVideoFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultReferenceFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Every fragment below gets its dependencies from the same FragmentModule graph, whatever kind
     * of result it shows.
     */
    void inject(SearchResultArticleFragment fragment);
    void inject(SearchResultCreativeBlogFragment fragment);
    void inject(SearchResultCreativeVideoFragment fragment);
    void inject(SearchResultCreativePicFragment fragment);
    void inject(SearchResultCaseFragment fragment);
    void inject(SearchResultReferenceFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The only view binding has the SearchResultCaseContract.View type, so each of the six
         * fragments passes a view of that type to build the component; build needs this and
         * appComponent set.
         */
        @BindsInstance
        Builder view(SearchResultCaseContract.View view);

        Builder appComponent(AppComponent appComponent);

        FragmentComponent build();
    }
}
