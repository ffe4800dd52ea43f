/*
 * Drives the checkout screen through four requests: the price list, an Alipay order, a WeChat
 * order and a payment-result check. Each runs on an IO thread, answers on the main thread and is
 * disposed when the activity is destroyed. All four share one failure rule: a failed response
 * shows the server error as a toast and closes the activity, and a transport error goes to the
 * shared handler and also closes it. Loading is hidden on every reply or error, and the view
 * receives data only on success.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.model.entity.AliPayOrder;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.PayResult;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;
import com.weibo.wbalk.mvp.model.entity.WechatOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CheckoutPresenter extends BasePresenter<CheckoutContract.Model, CheckoutContract.View> {
    /**
     * Injected after construction; all four subscribers forward errors to it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public CheckoutPresenter(CheckoutContract.Model model, CheckoutContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates an Alipay order for the given rid and hands the order data to the view. On a failed
     * response the toast is shown before finish() is called.
     */
    public void createAliPayOrder(int rid) {
        mModel.createAlipayOrder(rid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AliPayOrder>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AliPayOrder> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.createAliPayOrder(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        // Loading is hidden after either branch, including after finish() was
                        // called.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the shared handler first. The activity
                        // is then finished and loading hidden, the same close-out as a failed
                        // response without the toast.
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Follows the same flow as createAliPayOrder, with the WeChat order passed to the view.
     */
    public void createWechatOrder(int rid) {
        mModel.createWechatOrder(rid).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WechatOrder>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WechatOrder> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.createWechatOrder(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Checks the result for an out-trade number. A failed check also closes the screen, so a
     * payment that cannot be confirmed ends checkout here.
     */
    public void checkPayResult(String outTradeNo) {
        mModel.checkPayResult(outTradeNo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayResult>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.checkPayResult(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * The price list is the only request made without an argument. If it fails, the screen closes,
     * as in the other three requests.
     */
    public void getPriceList() {
        mModel.getPriceList().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PriceListEntity>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PriceListEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.getPriceList(listBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }
}
