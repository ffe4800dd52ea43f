/*
 * Sends the user's push settings to the model as three integer values. requestPushSetting runs the
 * model call on the IO scheduler, observes it on the Android main thread, and stops once the
 * view's activity reaches DESTROY. Errors go to the field-injected RxErrorHandler through
 * ErrorHandleSubscriber, so the handler must be set before the first request.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.mvp.contract.PushManagerContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PushManagerPresenter extends BasePresenter<PushManagerContract.Model, PushManagerContract.View> {
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public PushManagerPresenter(PushManagerContract.Model model, PushManagerContract.View rootView) {
        super(model, rootView);
    }

    public void requestPushSetting(int pushAll, int pushIm, int pushInviter) {
        mModel.pushSetting(pushAll, pushIm, pushInviter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }
}
