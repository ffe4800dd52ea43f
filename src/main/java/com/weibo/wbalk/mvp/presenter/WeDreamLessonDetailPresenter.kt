/*
 * Loads a lesson's detail and drives the study, external-video and rating requests for the lesson
 * detail screen. Each method sends one model request on the io scheduler, delivers the result on
 * the main thread and binds the subscription to the view until the activity's DESTROY event, so no
 * callbacks arrive after the screen is destroyed. Results go back to the view. Only the detail
 * load reports errors through the view's load page; the other requests send errors to the injected
 * mRxErrorHandler, which must be set before any of them is called. The methods share no state and
 * can be called in any order.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseDetail
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.WeDreamLessonDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingRequest
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingTag

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

/**
 * 课程详情Presenter
 */
@ActivityScope
class WeDreamLessonDetailPresenter @Inject constructor(model: WeDreamLessonDetailContract.Model, rootView: WeDreamLessonDetailContract.View) :
        BasePresenter<WeDreamLessonDetailContract.Model, WeDreamLessonDetailContract.View>(model, rootView) {
    /**
     * This field is injected after construction and is passed to every ErrorHandleSubscriber in
     * this class. Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestLessonDetail(id: Int) {
        mModel.getLessonDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamLessonDetail>>(mRootView.loadPageView) {
                    override fun onNext(t: BaseResponse<WeDreamLessonDetail>) {
                        // A successful response with null data still shows the plain no-data page.
                        // A failed response shows the no-data page with the server's error text.
                        if (t.isSuccess) {
                            t.data?.let {
                                mRootView.refreshView(it)
                            } ?: run {
                                mRootView.loadPageView?.loadNoData()
                            }
                        } else {
                            mRootView.loadPageView?.loadNoData(t.error)
                        }
                    }
                })
    }

    fun requestLessonStudy(id: Int, status: Int) {
        mModel.lessonStudy(id, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<*>>(mRxErrorHandler) {
                    override fun onNext(t: BaseResponse<*>) {
                        if (t.isSuccess) {
                            // On success, posts an empty string under the "lesson_study" tag so
                            // that subscribers elsewhere can react. A failed response is silently
                            // ignored.
                            EventBus.getDefault().post("", "lesson_study")
                        }
                    }
                })
    }

    fun getOutsideVideo(videoId: String?, file: CaseDetail.File?) {
        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    override fun onNext(t: BaseResponse<OutsideVideo>) {
                        // The view is always told to play. It gets the response only when the
                        // first list entry has non-empty details; otherwise it gets null. For
                        // example, a successful response whose list is empty passes null.
                        if (t.isSuccess && t.data != null &&
                                t.data?.list.isNullOrEmpty().not() &&
                                t.data?.list?.get(0)?.details.isNullOrEmpty().not()
                        ) {
                            mRootView.playVideoByOutside(t.data, file)
                        } else {
                            mRootView.playVideoByOutside(null, file)
                        }
                    }

                    // After the error handler runs, null is passed with the same file, so the view
                    // can still handle the failed lookup.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.playVideoByOutside(null, file)
                    }
                })
    }

    fun requestRatingTagList() {
        mModel.ratingTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<WeDreamRatingTag>>(mRxErrorHandler) {
                    override fun onNext(t: BaseResponse<WeDreamRatingTag>) {
                        if (t.isSuccess) {
                            // The data is passed even if it is null. A failed response leaves the
                            // view unchanged.
                            mRootView.showRatingTagList(t.data)
                        }
                    }
                })
    }

    fun requestRatingLesson(weDreamRatingRequest: WeDreamRatingRequest) {
        mModel.ratingLesson(weDreamRatingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideProcess() }
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (t.isSuccess) {
                            mRootView.ratingLesson(true)
                            mRootView.showMessage("提交成功")
                        } else {
                            // A rejected rating shows the server's error text and does not call
                            // ratingLesson.
                            mRootView.showMessage(t.error)
                        }
                    }
                })
    }
}
