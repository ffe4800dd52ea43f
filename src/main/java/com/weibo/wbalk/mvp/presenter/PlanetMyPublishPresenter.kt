/*
 * Loads the user's own published notes page by page into an injected adapter and an injected list,
 * which are kept in step. requestNoteList sends the current page, the page size and a "published"
 * filter, runs on the io scheduler, delivers on the main thread and is disposed when the fragment
 * is destroyed. A pull-to-refresh replaces the data, and any other call appends to it. After each
 * non-empty success, mCurrentCount and TOTAL_COUNT are recorded; loadMore then uses them to either
 * stop or fetch the next page. moreErr makes loadMore retry the same page after a failure.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.PlanetMyPublishContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import org.simple.eventbus.EventBus

@FragmentScope
class PlanetMyPublishPresenter @Inject constructor(model: PlanetMyPublishContract.Model, view: PlanetMyPublishContract.View) :
        BasePresenter<PlanetMyPublishContract.Model, PlanetMyPublishContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    @Inject
    lateinit var noteAdapter: PlanetNoteAdapter
    @Inject
    lateinit var noteList: MutableList<WeDreamNote>

    /**
     * Sent as "pg". It starts at 1, is reset by a refresh, and is advanced only by loadMore.
     */
    private var mCurrentPage: Int = 1
    /**
     * Reused across calls; the same three keys are overwritten on each request.
     */
    private val requestMap = HashMap<String, Any>()
    /**
     * Set when a load-more request fails, either through a non-success response or onError. It is
     * cleared at the start of every request.
     */
    private var moreErr = false

    /**
     * Size of noteList after the last non-empty success. Because both counters start at 0, a
     * loadMore before any data has loaded finds 0 >= 0 and ends paging.
     */
    private var mCurrentCount = 0
    private var TOTAL_COUNT = 0

    fun requestNoteList(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        requestMap.put("pg", mCurrentPage)
        requestMap.put("pz", ALKConstants.PAGE_SIZE)
        requestMap.put("my", "published")
        mModel.noteList(requestMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamNote>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<WeDreamNote>>) {
                        if (response.isSuccess) {
                            // An empty page has a different meaning depending on the request: on
                            // refresh it shows the no-data view, and on load more it ends paging.
                            if (response.data == null || response.data!!.isEmpty()) {
                                if (isPullToRefresh)
                                    mRootView.getLoadPageView()?.loadNoData()
                                else
                                    noteAdapter.loadMoreEnd(false)
                            } else {
                                if (isPullToRefresh) {
                                    // Posted only on refresh, so listeners of this tag receive the
                                    // server total once per reload.
                                    EventBus.getDefault().post(response.total, "planetMyNotePublishCount")
                                    noteAdapter.setNewData(response.data)
                                    noteList.clear()
                                    noteList.addAll(response.data!!)
                                    // If the first page already holds every note, paging ends at
                                    // once; for example, 8 items with a total of 8 stop further
                                    // loads.
                                    if (response.data!!.size >= response.total)
                                        noteAdapter.loadMoreEnd()
                                } else {
                                    noteAdapter.addData(response.data!!)
                                    noteList.addAll(response.data!!)
                                    noteAdapter.loadMoreComplete()
                                }
                                // Updated on both refresh and load more, so the next loadMore
                                // check uses the latest server total.
                                TOTAL_COUNT = response.total
                                mCurrentCount = noteList.size
                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh)
                                mRootView.getLoadPageView()?.loadNoData(response.error)
                            else {
                                noteAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (isPullToRefresh)
                            mRootView.getLoadPageView()?.loadNoData()
                        else {
                            noteAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        // Example: with 20 of 25 notes loaded, 20 < 25 requests another page; once 25 are loaded,
        // paging ends.
        if (mCurrentCount >= TOTAL_COUNT) {
            // 所有条目加载完毕
            noteAdapter.loadMoreEnd(false)
        } else {
            // 上次加载更多失败时重新请求同一页
            if (!moreErr)
                // The page was already advanced before the failed request, so skipping the
                // increment re-sends that same page.
                mCurrentPage++
            requestNoteList(false)
        }
    }
}
