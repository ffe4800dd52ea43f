/*
 * Dagger module that binds SearchResultCaseModel as the SearchResultCaseContract.Model
 * implementation, through a method named FragmentModule.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.model.SearchResultCaseModel;

import dagger.Binds;

@dagger.Module
public abstract class FragmentModule {

    @Binds
    abstract SearchResultCaseContract.Model FragmentModule(SearchResultCaseModel searchResultCaseModel);
}
