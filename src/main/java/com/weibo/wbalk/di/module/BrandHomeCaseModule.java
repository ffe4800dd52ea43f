/*
 * Binds BrandHomeCaseModel as the BrandHomeCaseContract.Model. It also provides one empty
 * CaseItemInfo list per fragment scope.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.model.BrandHomeCaseModel;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class BrandHomeCaseModule {

  @Binds
  abstract BrandHomeCaseContract.Model bindBrandHomeCaseModel(BrandHomeCaseModel model);

  /**
   * FragmentScope gives every consumer in one fragment graph the same list, so items added through
   * one injection point are visible through the others.
   */
  @Provides
  @FragmentScope
  static List<CaseItemInfo> provideCaseList() {
    return new ArrayList<>();
  }
}
