/*
 * Shows one course's detail by its id and, in a separate call, sends the same id to the model's
 * courseView request. Both requests run on the IO scheduler, deliver on the main thread and are
 * dropped when the activity is destroyed. requestCourseDetail either passes the detail to the view
 * or switches the load page view to its no-data state, including the server error when the
 * response is not a success. requestCourseView has no effect on the view; on success it posts a
 * "course_view" tagged event on the default EventBus.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.simple.eventbus.EventBus

@ActivityScope
class WeDreamCourseDetailPresenter @Inject constructor(model: WeDreamCourseDetailContract.Model, view: WeDreamCourseDetailContract.View) : BasePresenter<WeDreamCourseDetailContract.Model, WeDreamCourseDetailContract.View>(model, view) {

    fun requestCourseDetail(id: Int) {
        mModel.getCourseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamCourseDetail>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<WeDreamCourseDetail>) {
                        response.run {
                            if (isSuccess) {
                                // A successful response without data is shown as no data, so
                                // refreshView is called only when a detail is present.
                                if (data == null) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    mRootView.refreshView(response.data)
                                }
                            } else {
                                mRootView.loadPageView?.loadNoData(response.error)
                            }
                        }
                    }
                })
    }

    fun requestCourseView(id: Int) {
        mModel.courseView(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<*>>(mRootView.loadPageView) {
                    // Only onNext is overridden here, so stream errors take the subscriber's
                    // default handling. An unsuccessful response does nothing.
                    override fun onNext(response: BaseResponse<*>) {
                        if (response.isSuccess) {
                            // Receivers subscribed to the "course_view" tag are notified only
                            // after the server has accepted the request.
                            EventBus.getDefault().post("", "course_view")
                        }
                    }
                })
    }
}
