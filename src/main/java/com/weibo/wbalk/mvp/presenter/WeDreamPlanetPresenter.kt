/*
 * Loads the WeDream planet screen. requestPlanetBelong fills the main content and reports empty or
 * failed results through the view's load-page view, while requestNoteList passes a note list to
 * the view only when one is present. Both requests run the model call on the io scheduler, deliver
 * on the main thread and stop when the activity is destroyed. They share no state, so they can be
 * called in either order.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WeDreamPlanetPresenter @Inject constructor(model: WeDreamPlanetContract.Model, view: WeDreamPlanetContract.View) :
    BasePresenter<WeDreamPlanetContract.Model, WeDreamPlanetContract.View>(model, view) {
    /**
     * Used only by requestNoteList; requestPlanetBelong handles its errors through
     * ALKErrorHandleSubscriber with the load-page view instead.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestPlanetBelong() {
        mModel.planetBelong()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ALKErrorHandleSubscriber<BaseResponse<WeDreamPlanetBelong>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<WeDreamPlanetBelong>) {
                        if (response.isSuccess) {
                            // A successful reply with no data counts as empty, so the no-data
                            // state is shown instead of calling showPlanetBelong with null.
                            if (response.data == null) {
                                mRootView.loadPageView?.loadNoData()
                            } else {
                                mRootView.showPlanetBelong(response.data)
                            }
                        } else {
                            // A server failure passes its error text to loadNoData; each ?. call
                            // here does nothing when loadPageView is null.
                            mRootView.loadPageView?.loadNoData(response.error)
                        }
                    }

                    // This override does not call super, so the parent subscriber's onError body
                    // never runs; any error only shows the no-data state.
                    override fun onError(t: Throwable) {
                        mRootView.loadPageView?.loadNoData()
                    }
                }
            )
    }

    fun requestNoteList() {
        mModel.noteList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object :
                    ErrorHandleSubscriber<BaseResponse<List<WeDreamNote>>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<List<WeDreamNote>>) {
                        // Failures and empty lists lead to no view call at all, so the screen
                        // keeps whatever it showed before.
                        if (response.isSuccess && response.data!=null && response.data!!.isNotEmpty()) {
                            mRootView.showNoteList(response.data!!)
                        }
                    }
                }
            )
    }

}
