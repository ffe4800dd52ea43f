/*
 * Loads pages of case items from the model's downloadCase into the injected caseAdapter and
 * caseList. Before any item reaches the adapter, it is tagged as a video or picture item.
 * getDownloadCase runs the request on an IO thread and handles the reply on the main thread until
 * the fragment's DESTROY event. A refresh resets the paging state and replaces the data, while a
 * load-more appends. loadMore compares the held count with the server total to stop, retry or
 * advance, so a refresh has to run first to set that total.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.mvp.contract.MyDownloadCaseContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyDownloadCasePresenter @Inject
constructor(model: MyDownloadCaseContract.Model, view: MyDownloadCaseContract.View) : BasePresenter<MyDownloadCaseContract.Model, MyDownloadCaseContract.View>(model, view) {

    // Requested page number; starts at 1 and is set back to 1 by each refresh.
    private var mCurrentPage = 1
    private var mCurrentCount = 0
    // Total from the latest successful non-empty reply; it is 0 until then, which makes loadMore
    // end paging straight away.
    private var TOTAL_COUNT = 0
    // Marks a failed load-more so the next loadMore keeps the same page number; it is reset at the
    // start of every request.
    private var moreErr: Boolean = false
    @Inject
    lateinit var caseAdapter: CaseAdapter
    @Inject
    lateinit var caseList: MutableList<CaseItemInfo>

    fun getDownloadCase(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        mModel.downloadCase(mCurrentPage, ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<CaseItemInfo>>) {
                        if (response.isSuccess) {
                            // No items on refresh shows the no-data view; on load-more the adapter
                            // is told the load failed, but moreErr stays false.
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    caseAdapter.loadMoreFail()
                                }
                            } else {
                                // Sets itemType from VideoUtils.isVideo before the items go to the
                                // adapter, so each row is typed as VIDEO or PIC when it is shown.
                                for (info in response.data!!) {
                                    info?.itemType = if (VideoUtils.isVideo(info)) CaseItemInfo.VIDEO else CaseItemInfo.PIC
                                }
                                // Refresh swaps the adapter data and caseList together and turns
                                // load-more on again after any earlier loadMoreEnd.
                                if (isPullToRefresh) {
                                    caseAdapter.setNewData(response.data)
                                    caseList.clear()
                                    caseList.addAll(response.data!!)
                                    caseAdapter.setEnableLoadMore(true)
                                } else {
                                    caseAdapter.addData(response.data!!)
                                    caseList.addAll(response.data!!)
                                    caseAdapter.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.total
                                // Taken from caseList after adding, so it covers all items loaded
                                // so far.
                                mCurrentCount = caseList.size
                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(response.error)
                            } else {
                                caseAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Refresh errors are passed to the base subscriber built with loadPageView;
                    // load-more errors only mark the adapter and set moreErr for a retry.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            caseAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        // Example: a total of 30 with 30 items held gives 30 >= 30, so paging ends; with 20 held,
        // the next page is fetched.
        if (mCurrentCount >= TOTAL_COUNT) {
            caseAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            getDownloadCase(false)
        }
    }
}
