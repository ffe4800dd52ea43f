/*
 * Fetches invitation data for the invite-friends screen and hands each result to the view. Each of
 * the three methods takes an Observable from the model, runs the request on the IO scheduler and
 * delivers the result on the main thread. Each subscription is tied to the view's lifecycle, so it
 * is disposed when the activity reaches DESTROY. Errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. Only a response reporting success reaches the view; an unsuccessful one
 * is dropped without any message. getInviteUrl and getQrcode both end in showQrcode but take the
 * string from the response data in different ways.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.mvp.contract.InvitationContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.InvitationGold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 描述: 邀请好友
 */
@ActivityScope
public class InvitationPresenter extends BasePresenter<InvitationContract.Model, InvitationContract.View> {
	/**
	 * Set by field injection after the constructor has run, so it is still null inside the
	 * constructor and must not be used there.
	 */
	@Inject
	RxErrorHandler mRxErrorHandler;

	/**
	 * BasePresenter keeps the model and view passed here as mModel and mRootView, which every
	 * request below uses.
	 */
	@Inject
	public InvitationPresenter(InvitationContract.Model model, InvitationContract.View rootView) {
		super(model, rootView);
	}

	/**
	 * 获取邀请金币信息
	 */
	public void getInvitationGold() {
		// subscribeOn(io) moves the request off the main thread, and observeOn(mainThread) brings
		// the result back so the view can be touched in onNext.
		mModel.getInvitationGold()
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<InvitationGold>>(mRxErrorHandler) {
					@Override
					public void onNext(BaseResponse<InvitationGold> listBaseResponse) {
						// A response whose success flag is false is ignored, so the view keeps
						// whatever it showed before.
						if (listBaseResponse.isSuccess()) {
							mRootView.showInvitationGold(listBaseResponse.getData());
						}
					}
				});
	}

	/**
	 * 获取邀请链接，交给视图以二维码展示
	 */
    public void getInviteUrl() {
        mModel.getInviteUrl()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The data is untyped here, so it is cast to a Map and its "url" entry
                            // is turned into a string for the QR code.
                            mRootView.showQrcode(((Map)listBaseResponse.getData()).get("url").toString());
                        }
                    }
                });
    }

	/**
	 * 获取二维码
	 */
	public void getQrcode() {
		mModel.getQrcode()
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
					@Override
					public void onNext(BaseResponse listBaseResponse) {
						if (listBaseResponse.isSuccess()) {
							// Unlike getInviteUrl, this passes the whole data object's string form
							// to the view, not a single map entry.
							mRootView.showQrcode(listBaseResponse.getData().toString());
						}
					}
				});
	}

}
