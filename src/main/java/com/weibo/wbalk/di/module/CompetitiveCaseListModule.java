/*
 * Configures the competitive case list fragment. CompetitiveCaseListModel fulfils the contract's
 * Model, and an empty fragment-scoped list of CaseItemInfo is created once and given to the
 * CaseAdapter.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.model.CompetitiveCaseListModel;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞价案件列表
 */
@dagger.Module
public abstract class CompetitiveCaseListModule {

  @Binds
  abstract CompetitiveCaseListContract.Model bindCompetitiveCaseModel(
      CompetitiveCaseListModel model);

  @FragmentScope
  @Provides
  static List<CaseItemInfo> provideCaseList() {
    return new ArrayList<>();
  }

  /**
   * Receives the fragment-scoped list, so within one scope this argument is the same list object
   * injected anywhere else.
   */
  @FragmentScope
  @Provides
  static CaseAdapter provideCaseAdapter(List<CaseItemInfo> list) {
    return new CaseAdapter(list);
  }
}
