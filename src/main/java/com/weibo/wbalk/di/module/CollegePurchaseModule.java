/*
 * Sets up the college purchase screen. CollegePurchaseModel backs the contract's Model, and an
 * activity-scoped list of ConsumeItem.Sub is created empty and handed to the adapter.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.model.CollegePurchaseModel;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CollegePurchaseModule {

  @Binds
  abstract CollegePurchaseContract.Model bindCollegePurchaseModel(CollegePurchaseModel model);

  @ActivityScope
  @Provides
  static List<ConsumeItem.Sub> provideConsumeList() {
    return new ArrayList<>();
  }

  /**
   * Within one activity scope, this argument is the same list object that is injected anywhere
   * else in that scope.
   */
  @ActivityScope
  @Provides
  static CollegePurchaseAdapter provideCollegePurchaseAdapter(
      List<ConsumeItem.Sub> list) {
    return new CollegePurchaseAdapter(list);
  }
}
