/*
 * Holds the model and view for a reference-detail screen along with a field-injected
 * RxErrorHandler; it declares no request methods of its own, so its behavior comes from
 * BasePresenter.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.weibo.wbalk.mvp.contract.ReferenceDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReferenceDetailPresenter extends BasePresenter<ReferenceDetailContract.Model, ReferenceDetailContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public ReferenceDetailPresenter(ReferenceDetailContract.Model model, ReferenceDetailContract.View rootView) {
        super(model, rootView);
    }
}
