/*
 * Loads the product list for a screen and hands it to the view. requestProducts asks the model for
 * the products, runs that call on the IO scheduler and delivers the result on the Android main
 * thread. Delivery stops once the view's activity reaches DESTROY. Errors go to a subscriber built
 * around the view's loading page, and only responses that report success reach showProducts.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.ProductContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ProductPresenter extends BasePresenter<ProductContract.Model, ProductContract.View> {
	@Inject
	RxErrorHandler mRxErrorHandler;

	/**
	 * Dagger builds the presenter with this constructor; the error-handler field is set
	 * afterwards, so it is still unset while the constructor runs.
	 */
	@Inject
	public ProductPresenter(ProductContract.Model model, ProductContract.View rootView) {
		super(model, rootView);
	}


	/**
	 * 获取产品信息
	 */
	public void requestProducts() {
		mModel.getProducts()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<ProductsInfo>>>(mRootView.getLoadViewPage()) {
					@Override
					public void onNext(BaseResponse<List<ProductsInfo>> listBaseResponse) {
						// A response whose isSuccess is false is ignored here, so the view shows
						// nothing for it; failures of the call itself arrive in onError instead.
						if (listBaseResponse.isSuccess()) {
							mRootView.showProducts(listBaseResponse.getData());
						}
					}

					@Override
					public void onError(Throwable t) {
						// Passes the error on to the base subscriber, which was given the view's
						// loading page.
						super.onError(t);
					}
				});
	}
}
