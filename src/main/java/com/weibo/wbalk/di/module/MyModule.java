/*
 * Declares Dagger bindings: requests for MyContract.Model are served by MyModel, and a
 * List<CaseItemInfo> is served by a new empty ArrayList.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.mvp.contract.MyContract;
import com.weibo.wbalk.mvp.model.MyModel;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class MyModule {

    @Binds
    abstract MyContract.Model bindMyModel(MyModel model);

    /**
     * Being fragment-scoped, one list is kept per fragment-scoped component and shared by every
     * injection point in it.
     */
    @FragmentScope
    @Provides
    static List<CaseItemInfo> provideCaseList() {
        return new ArrayList<>();
    }
}
