/*
 * Loads the hot point list for a keyword in one request, then fills the fragment's adapter and the
 * injected list with the result. The request runs on an IO thread, is observed on the main thread,
 * and is bound to the fragment's DESTROY event. Each item is marked as a text or small-picture row
 * from its cover before the adapter sees it. An empty or failed response puts the load page view
 * into its no-data state.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.HotPointListInternalContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@FragmentScope
class HotPointListInternalPresenter @Inject constructor(model: HotPointListInternalContract.Model, rootView: HotPointListInternalContract.View)
    : BasePresenter<HotPointListInternalContract.Model, HotPointListInternalContract.View>(model, rootView) {
    /**
     * Kept in step with the adapter's data: it is cleared and refilled on every successful
     * non-empty load, so it holds only the latest result.
     */
    @Inject
    lateinit var hotPointList: MutableList<HotPoint>

    @Inject
    lateinit var hotPointInternalAdapter: HotPointInternalAdapter

    fun getHotPointList(keyword: String) {
        // Always asks for page 1 with a size of 1000, so a single call is expected to bring the
        // whole list; this presenter never requests a further page.
        mModel.getHotPointList(1, 1000, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<HotPoint>>>(mRootView.loadPageView) {

                    override fun onNext(mBaseResponse: BaseResponse<List<HotPoint>>) {
                        if (mBaseResponse.isSuccess) {
                            if (mBaseResponse.data == null || mBaseResponse.data!!.isEmpty()) {
                                mRootView.loadPageView?.loadNoData()
                            } else {
                                mBaseResponse.data!!.forEach {
                                    // A null or empty cover gives TEXT and any other cover gives
                                    // SMALL_PIC, so no item in this list is shown as a big
                                    // picture.
                                    if (it?.cover.isNullOrEmpty()) {
                                        it?.itemType = HotPoint.TEXT
                                    } else {
                                        it?.itemType = HotPoint.SMALL_PIC
                                    }
                                }

                                // Item types are set before setNewData, so the adapter lays out
                                // each row with its final type.
                                hotPointInternalAdapter.setNewData(mBaseResponse.data)
                                hotPointList.clear()
                                hotPointList.addAll(mBaseResponse.data!!)
                                hotPointInternalAdapter.setEnableLoadMore(true)
                                mRootView.hideLoading()
                            }
                        } else {
                            mRootView.loadPageView?.loadNoData(mBaseResponse.error)
                        }
                    }
                })
    }

}
