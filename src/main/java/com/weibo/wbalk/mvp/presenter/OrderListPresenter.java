/*
 * Loads a fragment's payment list or order list from the model and pushes the result to the view.
 * Each of the two request methods runs the model call on an IO thread and delivers on the main
 * thread. Each is disposed when the fragment reaches DESTROY, so callbacks stop once the view is
 * gone. Both treat results the same way: an empty successful list shows the no-data state, and a
 * non-empty one is handed to the view. A failed response or a stream error closes the hosting
 * activity. The error handler is filled by field injection after the constructor returns and is
 * passed to every subscriber.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.mvp.contract.OrderListContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OrdertEntity;
import com.weibo.wbalk.mvp.model.entity.PaymentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 订单列表
 */
@FragmentScope
public class OrderListPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View> {
    /**
     * Shared by both subscribers below; it is set only after construction, so it is still null
     * inside the constructor.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches payments and ends in exactly one view outcome: list shown, no-data state, or
     * activity closed.
     */
    public void getPaymentList() {
        // Subscribes on IO and observes on the main thread so the view calls in onNext run on the
        // UI thread; bindUntilEvent ties the request to the fragment's DESTROY event.
        mModel.getPaymentList(1000)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PaymentEntity>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentEntity>> baseResponse) {
                        // size() is called on getData() directly, so a successful response must
                        // carry a non-null list; zero items goes to setNoData, anything else to
                        // the view.
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData().size() == 0) {
                                mRootView.setNoData();
                            } else {
                                mRootView.getPaymentList(baseResponse.getData());
                                mRootView.hideLoading();
                            }

                        } else {
                            // The server's error text is shown as a toast, then the activity is
                            // finished, so the user leaves the screen instead of staying on an
                            // empty list.
                            ArmsUtils.makeText(mRootView.getFragment().getActivity(), baseResponse.getError());
                            mRootView.getFragment().getActivity().finish();
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected RxErrorHandler report the failure before
                        // the activity is closed and loading is hidden.
                        super.onError(t);
                        mRootView.getFragment().getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 订单列表
     */
    public void getOrderList() {
        // Same chain and outcomes as getPaymentList, but for OrdertEntity items routed to the
        // view's getOrderList.
        mModel.getOrderList(1000)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrdertEntity>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OrdertEntity>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData().size() == 0) {
                                mRootView.setNoData();
                            } else {
                                mRootView.getOrderList(baseResponse.getData());
                                mRootView.hideLoading();
                            }

                        } else {
                            // A failed order response behaves like a failed payment response:
                            // toast, finish the activity, hide loading.
                            ArmsUtils.makeText(mRootView.getFragment().getActivity(), baseResponse.getError());
                            mRootView.getFragment().getActivity().finish();
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getFragment().getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }
}
