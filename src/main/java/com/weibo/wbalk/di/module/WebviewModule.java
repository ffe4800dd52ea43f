/*
 * Wires the web-view screen. It builds one activity-scoped RxPermissions from the view's Activity
 * and binds WebviewModel as the screen's Model.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.model.WebviewModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class WebviewModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(WebviewContract.View view) {
        // The cast throws ClassCastException when the view's Activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract WebviewContract.Model WebviewModule(WebviewModel model);
}
