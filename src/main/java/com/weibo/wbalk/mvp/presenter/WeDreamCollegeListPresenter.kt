/*
 * Loads course categories and decides what the view shows: the categories, a no-data state, or the
 * server's error text. The request runs on the IO scheduler and its result arrives on the main
 * thread. The subscription is tied to the activity's destroy event, so no view calls follow
 * destruction.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class WeDreamCollegeListPresenter @Inject
constructor(model: WeDreamCollegeListContract.Model, rootView: WeDreamCollegeListContract.View) : BasePresenter<WeDreamCollegeListContract.Model, WeDreamCollegeListContract.View>(model, rootView) {


    // Called from the activity's initData after it has shown the loading state. Each onNext branch
    // below either hides that state or replaces it with a no-data message.
    fun requestCourseCategory() {
        mModel.getCourseCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<List<WeDreamCourseCategory>>>(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamCourseCategory>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<WeDreamCourseCategory>>) {
                        // A successful response with a null or empty list shows the fixed
                        // placeholder text with the course-list image. An unsuccessful response
                        // shows response.error instead.
                        if (response.isSuccess) {
                            if (response.data!=null && response.data!!.isNotEmpty()) {
                                // The list is handed over before loading is hidden, so the tabs
                                // are built by the time the page becomes visible.
                                mRootView.showCourseCategory(response.data!!)
                                mRootView.hideLoading()
                            } else {
                                mRootView.getLoadPageView()?.loadNoData("课程筹备中，敬请期待", R.mipmap.ic_load_no_data_course_list)
                            }
                        } else {
                            mRootView.getLoadPageView()?.loadNoData(response.error)
                        }
                    }
                })
    }
}
