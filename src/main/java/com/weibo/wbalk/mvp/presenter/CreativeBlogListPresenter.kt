/*
 * Loads a paged, filtered list of creatives into an injected adapter and a parallel list, fetches
 * play data for outside videos by list position, and refreshes a visit timestamp after each
 * first-page load. The first call to getCreativeBlogListList with isPullToRefresh true sets the
 * page, filter, total and count that loadMore later reads. Every request runs on the IO scheduler,
 * delivers on the main thread and is dropped once the fragment reaches DESTROY.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.contract.CreativeBlogListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import javax.inject.Inject

@FragmentScope
class CreativeBlogListPresenter @Inject constructor(model: CreativeBlogListContract.Model, rootView: CreativeBlogListContract.View) :
        BasePresenter<CreativeBlogListContract.Model, CreativeBlogListContract.View>(model, rootView) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    @Inject
    lateinit var creativeBlogListAdapter: CreativeBlogListAdapter
    /**
     * Kept in step with the adapter's data: replaced on refresh and appended on load-more, and its
     * size becomes mCurrentCount.
     */
    @Inject
    lateinit var creativeBlogList: MutableList<Creative>
    private var mCurrentPage = 1
    /**
     * Reused across calls, so each key is overwritten per request; missing filter fields are
     * stored as null values despite the cast to HashMap<String, Any> below.
     */
    private val requestMap: HashMap<String, Any?> = HashMap()
    /**
     * Remembered so loadMore can repeat the last filters without the caller passing them again.
     */
    private var mCreativeListRequest: CreativeListRequest? = CreativeListRequest("", "", "", "")

    /**
     * Set from response.total after a non-empty successful load; while it is still 0, loadMore
     * ends at once because 0 >= 0.
     */
    var TOTAL_COUNT = 0
    var mCurrentCount = 0

    /**
     * Maps a play position to the start time of its in-flight video request; the entry is removed
     * when the response or error arrives.
     */
    private var videoRequestMap: HashMap<Int, Long> = HashMap()
    /**
     * Set only when a load-more request fails or returns an unsuccessful response, and cleared at
     * the start of every list request.
     */
    var moreErr = false
    /**
     * Refresh resets to page 1 and count 0 before building the query; load-more keeps the page
     * that loadMore already moved.
     */
    fun getCreativeBlogListList(isPullToRefresh: Boolean, creativeListRequest: CreativeListRequest?) {
        moreErr = false
        mCreativeListRequest = creativeListRequest
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        requestMap["pg"] = mCurrentPage
        requestMap["pz"] = ALKConstants.PAGE_SIZE
        requestMap["tab"] = 1
        requestMap["order"] = creativeListRequest?.order
        requestMap["industry"] = creativeListRequest?.industry
        requestMap["put_time_start"] = creativeListRequest?.put_time_start
        requestMap["put_time_end"] = creativeListRequest?.put_time_end
        mModel.getCreativeList(requestMap as HashMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<Creative>>) {
                        if (response.isSuccess) {
                            // On an empty load-more page the adapter is marked failed, but moreErr
                            // stays false, so the next loadMore still advances the page.
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    creativeBlogListAdapter.loadMoreFail()
                                }
                            } else {
                                response.data?.forEach {
                                    // Each item gets its view type before the adapter receives the
                                    // data.
                                    it?.itemType = (ALKUtils.getCreativeBlogType(it))
                                }
                                if (isPullToRefresh) {
                                    creativeBlogListAdapter.setNewData(response.data)
                                    creativeBlogList.clear()
                                    creativeBlogList.addAll(response.data!!)
                                    // Example: 20 items returned with total 20 ends paging right
                                    // after the first page.
                                    if (response.data!!.size >= response.total) {
                                        creativeBlogListAdapter.loadMoreEnd()
                                    }
                                    //首跳刷新时间戳
                                    refreshVisitTime()
                                } else {
                                    creativeBlogListAdapter.addData(response.data!!)
                                    creativeBlogList.addAll(response.data!!)
                                    creativeBlogListAdapter.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.total
                                // Example: a first page of 20 plus a second of 20 gives 40; with a
                                // total of 45, loadMore will fetch again.
                                mCurrentCount = creativeBlogList.size
                                mRootView.hideLoading()
                            }
                        } else {
                            // An unsuccessful refresh shows the server's error on the page view;
                            // an unsuccessful load-more only marks the adapter and sets moreErr.
                            if(isPullToRefresh){
                                mRootView.loadPageView?.loadNoData(response.error)
                            }else{
                                creativeBlogListAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }

                    }

                    // Refresh errors go to the base subscriber, which was built with the page
                    // view; load-more errors stay inside the list footer.
                    override fun onError(t: Throwable) {
                        if(isPullToRefresh){
                            super.onError(t)
                        }else{
                            creativeBlogListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        //数量已达到总数
        if (mCurrentCount >= TOTAL_COUNT) {
            creativeBlogListAdapter.loadMoreEnd(false)
        } else {
            // after a failed page, retry the same page instead of advancing
            if (!moreErr) {
                mCurrentPage++
            }
            getCreativeBlogListList(false, mCreativeListRequest)
        }
    }

    fun getOutsideVideo(videoId: String?, playPosition: Int) {
        // A second request for a position that is still loading is ignored; the entry is cleared
        // on success and on error, so later taps can try again.
        if (videoRequestMap[playPosition] != null) {
            return
        }
        val startTime = System.currentTimeMillis()//开始请求时间
        videoRequestMap[playPosition] = startTime
        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<OutsideVideo>) {
                        if (response.isSuccess && response.data != null) {
                            // The view receives null when the list is missing, empty, or its first
                            // entry has no details, and the full data only otherwise.
                            if (response.data?.list.isNullOrEmpty()) {
                                mRootView.playVideoByOutside(null, playPosition)
                            } else if (response.data?.list?.get(0)?.details.isNullOrEmpty()) {
                                mRootView.playVideoByOutside(null, playPosition)
                            } else {
                                mRootView.playVideoByOutside(response.data, playPosition)
                            }
                        } else {
                            mRootView.playVideoByOutside(null, playPosition)
                        }
                        videoRequestMap.remove(playPosition)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        videoRequestMap.remove(playPosition)
                        mRootView.playVideoByOutside(null, playPosition)
                    }

                })

    }

    /**
     * On success an empty-string event is posted with the tag creativeRefreshVisitTime; onError is
     * overridden with an empty body, so a failure leads to no view change.
     */
    fun refreshVisitTime() {
        mModel.refreshVisitTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<Any>) {
                    if (response.isSuccess) {
                        EventBus.getDefault().post("", "creativeRefreshVisitTime")
                    }
                }

                override fun onError(t: Throwable) {
                }

            })

    }

}
