/*
 * Loads a paged list of notes for the view, along with the planet and topic lists that feed its
 * filters. requestNoteList builds a query from the current page and the last filter request,
 * fetches on the io thread, and delivers results on the main thread until the activity is
 * destroyed. Results go both into the injected adapter and into the shared noteList. loadMore uses
 * the page, count, total and error fields, which only responses update, to decide whether to fetch
 * another page or end paging. A pull-to-refresh call must come first: before it both counts are 0,
 * so loadMore just ends.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.PlanetNoteListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.PlanetNoteListRequest
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class PlanetNoteListPresenter @Inject constructor(
    model: PlanetNoteListContract.Model,
    view: PlanetNoteListContract.View
) :
    BasePresenter<PlanetNoteListContract.Model, PlanetNoteListContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    @Inject
    lateinit var noteList: MutableList<WeDreamNote>

    @Inject
    lateinit var noteAdapter: PlanetNoteAdapter


    /**
     * Page number sent as "pg"; it is reset to 1 on refresh and advanced by loadMore.
     */
    private var mCurrentPage = 1
    /**
     * Count of notes loaded so far and total reported by the server; both change only on a
     * successful non-empty response.
     */
    private var mCurrentCount = 0
    private var TOTAL_COUNT = 0
    /**
     * Set when a load-more request fails, so that the next loadMore does not skip past the failed
     * page.
     */
    private var moreErr = false
    /**
     * One map is reused for every request, so each key is overwritten per call, and filter fields
     * that are null are stored as null entries.
     */
    private val requestMap = HashMap<String, Any?>()
    private var mPlanetNoteListRequest: PlanetNoteListRequest? = PlanetNoteListRequest()


    /**
     * Makes a refresh (page 1) or a load-more (current page) request with the given filter, then
     * routes the result to the load page on refresh or to the adapter's load-more state otherwise.
     */
    fun requestNoteList(
        isPullToRefresh: Boolean,
        planetNoteListRequest: PlanetNoteListRequest?
    ) {
        // Cleared at the start of every request, after loadMore has already read it, so a retried
        // page that succeeds lets the next loadMore advance.
        moreErr = false
        // Kept so that loadMore repeats the same filter; a refresh with a new filter replaces it.
        mPlanetNoteListRequest = planetNoteListRequest
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        requestMap.put("pg", mCurrentPage)
        requestMap.put("pz", ALKConstants.PAGE_SIZE)
        requestMap.put("planet_id", mPlanetNoteListRequest?.planet_id)
        requestMap.put("topic_id", mPlanetNoteListRequest?.topic_id)
        requestMap.put("order", mPlanetNoteListRequest?.order)
        @Suppress("UNCHECKED_CAST")
        mModel.noteList(requestMap as HashMap<String, Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<List<WeDreamNote>>>(
                RxLifecycleUtils.bindUntilEvent<BaseResponse<List<WeDreamNote>>>(
                    mRootView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object :
                ALKErrorHandleSubscriber<BaseResponse<List<WeDreamNote>>>(mRootView.getLoadPageView()) {
                override fun onNext(response: BaseResponse<List<WeDreamNote>>) {
                    if (response.isSuccess) {
                        // An empty page does not update the counts: on refresh it shows the
                        // no-data page, and on load-more it ends paging.
                        if (response.getData() == null || response.getData()!!.isEmpty()) {
                            if (isPullToRefresh) {
                                mRootView.getLoadPageView()?.loadNoData()
                            } else {
                                noteAdapter.loadMoreEnd(false)
                            }

                        } else {
                            // The adapter receives the response list itself, while noteList is
                            // cleared and refilled with its elements.
                            if (isPullToRefresh) {
                                noteAdapter.setNewData(response.getData())
                                noteList.clear()
                                noteList.addAll(response.getData()!!)
                                // Ends paging at once when the first page already holds
                                // everything; for example, 8 items with total 8 means there is no
                                // page 2.
                                if (response.getData()!!.size >= response.total) {
                                    noteAdapter.loadMoreEnd()
                                }
                            } else {
                                noteAdapter.addData(response.data!!)
                                noteList.addAll(response.data!!)
                                noteAdapter.loadMoreComplete()
                            }
                            // For example, total 25 and a first page of 10 leaves mCurrentCount
                            // 10, so loadMore asks for page 2.
                            TOTAL_COUNT = response.total
                            mCurrentCount = noteList.size
                            mRootView.hideLoading()
                        }
                    } else {
                        // The server reported failure: a refresh shows the no-data page with the
                        // response's error, and a load-more marks the failure so it can be
                        // retried.
                        if (isPullToRefresh) {
                            mRootView.getLoadPageView()?.loadNoData(response.getError())
                        } else {
                            noteAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }

                }

                // Transport or parse errors follow the same split as a failed response.
                override fun onError(t: Throwable) {
                    if (isPullToRefresh) {
                        mRootView.getLoadPageView()?.loadNoData()
                    } else {
                        noteAdapter.loadMoreFail()
                        moreErr = true
                    }
                }
            })
    }

    fun loadMore() {
        // Once the loaded count reaches the reported total, no request is made and the adapter
        // shows the end of the list.
        if (mCurrentCount >= TOTAL_COUNT) {
            noteAdapter.loadMoreEnd(false)
        } else {
            // after a failed load-more the same page is requested again
            if (!moreErr) {
                mCurrentPage++
            }
            requestNoteList(false, mPlanetNoteListRequest)
        }
    }

    /**
     * Fetches the planets for the filter and shows them only when the response succeeds with a
     * non-empty list; errors go to mRxErrorHandler.
     */
    fun requestPlanetList() {
        mModel.planetList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<List<WeDreamPlanet>>>(
                RxLifecycleUtils.bindUntilEvent<BaseResponse<List<WeDreamPlanet>>>(
                    mRootView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamPlanet>>>(
                mRxErrorHandler
            ) {
                override fun onNext(response: BaseResponse<List<WeDreamPlanet>>) {
                    if (response.isSuccess) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            mRootView.showPlanetList(response.getData())
                        }
                    }
                }
            })
    }

    /**
     * Same flow as requestPlanetList, for note topics.
     */
    fun requestTopicList() {
        mModel.topicList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<List<WeDreamNoteTopic>>>(
                RxLifecycleUtils.bindUntilEvent<BaseResponse<List<WeDreamNoteTopic>>>(
                    mRootView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<List<WeDreamNoteTopic>>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<List<WeDreamNoteTopic>>) {
                    if (response.isSuccess) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            mRootView.showTopicList(response.getData())
                        }
                    }
                }
            })
    }

}
