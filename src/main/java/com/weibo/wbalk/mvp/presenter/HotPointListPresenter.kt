/*
 * Loads the hot point list for an activity in one request, sorted by the given order. Each item is
 * given a text, big-picture or small-picture layout, and the list is then handed to the adapter.
 * The request runs on IO, is observed on the main thread and is bound to the activity's DESTROY
 * event. classifiedList must run before setNewData, because the adapter reads the item types it
 * writes. The injected list is replaced with the same data so it matches the adapter.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.HotPointListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class HotPointListPresenter @Inject constructor(model: HotPointListContract.Model, rootView: HotPointListContract.View)
    : BasePresenter<HotPointListContract.Model, HotPointListContract.View>(model, rootView) {

    @Inject
    lateinit var hotPointList: MutableList<HotPoint>

    @Inject
    lateinit var hotPointAdapter: HotPointAdapter

    fun getHotPointList(order: String) {
        // Page 1 with a size of 1000 means one call is expected to return everything; later
        // load-more requests are not handled here.
        mModel.getHotPointList(1, 1000, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<HotPoint>>>(mRootView.loadPageView) {
                    override fun onNext(mBaseResponse: BaseResponse<List<HotPoint>>) {
                        if (mBaseResponse.isSuccess) {
                            if (mBaseResponse.data == null || mBaseResponse.data!!.isEmpty()) {
                                mRootView.loadPageView?.loadNoData()
                            } else {
                                // Changes the response items in place; the same objects then go to
                                // both the adapter and hotPointList.
                                classifiedList(mBaseResponse)

                                hotPointAdapter.setNewData(mBaseResponse.data)
                                hotPointList.clear()
                                hotPointList.addAll(mBaseResponse.data!!)
                                hotPointAdapter.setEnableLoadMore(true)
                                mRootView.hideLoading()
                            }
                        } else {
                            // A response reporting failure shows its error text in the no-data
                            // state, and the adapter is left unchanged.
                            mRootView.loadPageView?.loadNoData(mBaseResponse.error)
                        }
                    }
                })
    }

    /**
     * 设置多布局显示
     */
    private fun classifiedList(mBaseResponse: BaseResponse<List<HotPoint>>) {
        // layoutType is the size of the current picture group (2 for the four-item group, 3 for
        // the three-item group). index is the position of the next picture item within that group.
        // Both persist across the whole loop.
        var layoutType = 2
        var index = 0
        mBaseResponse.data!!.forEach {
            // Text items leave index unchanged, so they can sit between pictures without breaking
            // a group. Example: eight picture items in a row come out as big, small, small, small,
            // big, small, small, big.
            if (it?.cover.isNullOrEmpty()) {
                it?.itemType = HotPoint.TEXT
            } else {
                if (index == 0) {
                    it?.itemType = HotPoint.BIG_PIC
                } else {
                    it?.itemType = HotPoint.SMALL_PIC
                }

                // Index 3 closes the four-item group (layoutType 2) and index 2 closes the
                // three-item group (layoutType 3). Both reset index to 0, so the next picture item
                // is big.
                if (index == 3 && layoutType == 2) {
                    layoutType = 3
                    index = 0
                } else if (index == 2 && layoutType == 3) {
                    layoutType = 2
                    index = 0
                } else {
                    index++
                }
            }
        }
    }
}
