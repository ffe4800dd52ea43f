/*
 * Binds BrandHomeReferenceModel as the BrandHomeReferenceContract.Model. It also provides one
 * empty CaseReference list for each fragment graph.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.model.BrandHomeReferenceModel;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class BrandHomeReferenceModule {

  @Binds
  abstract BrandHomeReferenceContract.Model bindBrandHomeReferenceModel(BrandHomeReferenceModel model);

  /**
   * FragmentScope makes every consumer in one fragment graph share this list, so items added
   * through one injection point show up in the others.
   */
  @Provides
  @FragmentScope
  static List<CaseReference> provideCaseReferenceList() {
    return new ArrayList<>();
  }
}
