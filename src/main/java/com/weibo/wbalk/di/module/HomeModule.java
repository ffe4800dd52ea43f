/*
 * Dagger module that binds HomeModel as HomeContract.Model and provides a fragment-scoped,
 * initially empty List<CaseItemInfo>, so every injectee within one component shares the same list.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.model.HomeModel;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class HomeModule {
    @FragmentScope
    @Provides
    static List<CaseItemInfo> provideCaseList() {
        return new ArrayList<>();
    }

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel homeModel);


}
