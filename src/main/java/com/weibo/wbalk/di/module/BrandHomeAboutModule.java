/*
 * Binds BrandHomeAboutModel as the contract model. It provides an activity-scoped empty list of
 * AboutBrandInfo and an activity-scoped AboutBrandAdapter built over that list. Within one
 * activity graph, the adapter and any other consumer of the list receive the same list instance.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.model.BrandHomeAboutModel;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class BrandHomeAboutModule {

  @Binds
  abstract BrandHomeAboutContract.Model bindBrandHomeAboutModel(BrandHomeAboutModel model);

  /**
   * Because the list is activity-scoped, code that fills the injected list is changing the very
   * object that was handed to the adapter.
   */
  @ActivityScope
  @Provides
  static List<AboutBrandInfo> provideAboutBrandList() {
    return new ArrayList<>();
  }

  /**
   * Takes the scoped list as its argument, which ties the adapter to that shared instance.
   */
  @ActivityScope
  @Provides
  static AboutBrandAdapter provideAboutBrandAdapter(List<AboutBrandInfo> aboutBrandInfoList) {
    // item_about_brand is the row layout handed to the adapter along with the shared list.
    return new AboutBrandAdapter(R.layout.item_about_brand, aboutBrandInfoList);
  }
}
