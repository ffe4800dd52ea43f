/*
 * Binds CollegeListModel as the implementation injected wherever CollegeListContract.Model is
 * requested.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.CollegeListContract;
import com.weibo.wbalk.mvp.model.CollegeListModel;

import dagger.Binds;

@dagger.Module
public abstract class CollegeListModule {

  @Binds
   abstract CollegeListContract.Model bindCollegeListModel(CollegeListModel model);
}
