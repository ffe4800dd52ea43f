/*
 * Wires the checkout screen by backing the contract's Model with CheckoutModel and by providing
 * one CheckoutAdapter, built on the item_checkout row layout, per activity scope.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.model.CheckoutModel;
import com.weibo.wbalk.mvp.ui.adapter.CheckoutAdapter;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class CheckoutModule {

  @Binds
   abstract CheckoutContract.Model bindCheckoutModel(CheckoutModel model);

  @ActivityScope
  @Provides
  static CheckoutAdapter provideAdapter() {
    return new CheckoutAdapter(R.layout.item_checkout);
  }

}
