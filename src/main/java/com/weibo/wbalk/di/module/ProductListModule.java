/*
 * Tells Dagger to serve ProductContract.Model with ProductModel. It also builds RxPermissions from
 * the product View's activity, kept once per fragment-scoped component.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.ProductContract;
import com.weibo.wbalk.mvp.model.ProductModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class ProductListModule {
    @Binds
    abstract ProductContract.Model ActivityModule(ProductModel model);

    @FragmentScope
    @Provides
    static RxPermissions provideRxPermissions(ProductContract.View view){

        // getActivity() must return a FragmentActivity, or this cast throws ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
