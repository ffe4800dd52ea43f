/*
 * Loads the data for the dream home screen through three independent requests: the course list,
 * the exam list and a banner for a given location. Each one runs on the io scheduler, delivers to
 * the view on the main thread, and is disposed when the activity is destroyed. The three requests
 * handle failure in different ways, as noted on each.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.WeDreamHomeContract
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WeDreamHomePresenter @Inject constructor(model: WeDreamHomeContract.Model, rootView: WeDreamHomeContract.View)
    : BasePresenter<WeDreamHomeContract.Model, WeDreamHomeContract.View>(model, rootView) {

    /**
     * Field-injected, so it must be set before any request runs; each subscriber is built with it.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler;

    fun requestCourseList() {
        val observable: Observable<BaseResponse<List<WeDreamCourse>>>? = mModel.getCourseList()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamCourse>>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<List<WeDreamCourse>>) {
                // Any failure, null data or empty list reaches the view as showCourseList(null),
                // so the view only has to handle a single "nothing to show" case.
                if (response.isSuccess && response.data != null && response.data.isNotEmpty()) {
                    mRootView.showCourseList(response.data);
                } else {
                    mRootView.showCourseList(null);
                }
            }

            // Without a super call, a network error skips RxErrorHandler and is turned into the
            // same null list as an empty result.
            override fun onError(t: Throwable) {
                mRootView.showCourseList(null);
            }
        });
    }

    fun requestExamList() {
        val observable: Observable<BaseResponse<List<WeDreamExam>>>? = mModel.examList()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamExam>>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<List<WeDreamExam>>) {
                // An unsuccessful response is dropped without notifying the view, and errors go
                // only to RxErrorHandler, so the view keeps whatever exam list it showed before.
                if (response.isSuccess) {
                    mRootView.showExamList(response.data);
                }
            }
        });
    }

    fun requestBanner(location: Int) {
        val observable: Observable<BannerItemInfo>? = mModel.banner(location)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BannerItemInfo>(mRxErrorHandler) {
            override fun onNext(bannerItemInfo: BannerItemInfo) {
                // Returns early when the view reference is null, so refreshBanner is never called
                // on a missing view.
                mRootView ?: return

                if (bannerItemInfo.isSuccess) {
                    mRootView.refreshBanner(bannerItemInfo.data)
                }
            }
        });
    }
}
