/*
 * Loads a paged list of video creatives for a fragment and fetches outside-video playback details
 * for single list positions. getCreativeVideoListList either restarts at page 1 (pull to refresh)
 * or appends the current page, and keeps the adapter and the injected creativeVideoList in step.
 * loadMore compares the loaded count with the server total, then advances the page only if the
 * previous load-more did not fail. After a successful non-empty refresh it calls refreshVisitTime,
 * which broadcasts a tagged EventBus event. Every request runs on the io scheduler, delivers on
 * the main thread and is dropped when the fragment is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.contract.CreativeVideoListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus

@FragmentScope
class CreativeVideoListPresenter @Inject constructor(model: CreativeVideoListContract.Model,rootView: CreativeVideoListContract.View)
    : BasePresenter<CreativeVideoListContract.Model, CreativeVideoListContract.View>(model,rootView) {
    /**
     * Error handler given to the ErrorHandleSubscriber in getOutsideVideo and refreshVisitTime.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    /**
     * Every loaded creative: cleared and refilled on refresh, appended on load more; its size
     * becomes mCurrentCount.
     */
    @Inject
    lateinit var creativeVideoList:MutableList<Creative>
    /**
     * Updated in step with creativeVideoList and told the load-more state (complete, end or fail).
     */
    @Inject
    lateinit var creativeVideoListAdapter: CreativeVideoListAdapter
    /**
     * 第几页
     */
    private var mCurrentPage: Int = 1
    /**
     * Items loaded so far, compared with TOTAL_COUNT in loadMore.
     */
    private var mCurrentCount: Int = 0

    /**
     * Total from the last successful non-empty response; it starts at 0, so a loadMore before any
     * load gives 0 >= 0 and ends load-more.
     */
    private var TOTAL_COUNT: Int = 0

    /**
     * True after a failed load-more, so the next loadMore retries the same page instead of
     * advancing; each request start clears it.
     */
    private var moreErr = false

    /**
     * Reused on every request, with all keys overwritten each call.
     */
    private val requestMap = HashMap<String,Any?>()

    /**
     * Filters of the last request, replayed by loadMore.
     */
    private var mCreativeListRequest:CreativeListRequest? = CreativeListRequest("","","","")

    /**
     * Play position mapped to request start time; while an entry exists, further outside-video
     * requests for that position are ignored.
     */
    private var videoRequestMap = HashMap<Int,Long>()


    /**
     * 刷新列表第一次进入这个页面也会调用
     *
     * @param isPullToRefresh
     */
    fun getCreativeVideoListList(isPullToRefresh: Boolean , creativeListRequest: CreativeListRequest?) {

        moreErr = false

        // Stored so that loadMore repeats the same filters.
        mCreativeListRequest = creativeListRequest

        // Refresh restarts paging; load more keeps mCurrentPage as loadMore left it.
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }


        // Page, page size and a fixed tab value, plus filter fields that are null when
        // creativeListRequest is null.
        requestMap["pg"] = mCurrentPage
        requestMap["pz"] = ALKConstants.PAGE_SIZE
        requestMap["tab"] = 3
        requestMap["order"] = creativeListRequest?.order
        requestMap["industry"] = creativeListRequest?.industry
        requestMap["put_time_start"] = creativeListRequest?.put_time_start
        requestMap["put_time_end"] = creativeListRequest?.put_time_end

        mModel.getCreativeList(requestMap as HashMap<String, Any>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<Creative>>) {

                        if(response.isSuccess){

                            // An empty page shows the no-data view on refresh, but on load more
                            // only marks the adapter as failed.
                            if (response.data == null || response.data.isEmpty() ) {
                                if(isPullToRefresh){
                                    mRootView.getLoadPageView()?.loadNoData()
                                }else{
                                    creativeVideoListAdapter.loadMoreFail()
                                }
                            }else{

                                // Each creative's itemType is computed by
                                // ALKUtils.getCreativeVideoType before the data reaches the
                                // adapter.
                                response.data.forEach {
                                    it?.itemType = ALKUtils.getCreativeVideoType(it)
                                }

                                if (isPullToRefresh) {
                                    //如果是下拉刷新则清空列表
                                    creativeVideoListAdapter.setNewData(response.data)
                                    creativeVideoList.clear()
                                    creativeVideoList.addAll(response.data!!)
                                    // If the first page already holds the whole total (e.g. 10
                                    // items, total 10), there is nothing more to load.
                                    if (response.data!!.size >= response.total) {
                                        //最后一页
                                        creativeVideoListAdapter.loadMoreEnd()
                                    }

                                    // Visit time is refreshed only after a successful, non-empty
                                    // refresh.
                                    refreshVisitTime()

                                } else {
                                    creativeVideoListAdapter.addData(response.data!!)
                                    creativeVideoList.addAll(response.data!!)
                                    creativeVideoListAdapter.loadMoreComplete()
                                }

                                TOTAL_COUNT = response.total!!

                                // E.g. after two pages of 20, mCurrentCount is 40; with a total of
                                // 40 the next loadMore ends instead of requesting.
                                mCurrentCount = creativeVideoList.size

                                mRootView.hideLoading()
                            }

                        }else{
                            // Server-reported failure: a refresh shows the error text on the load
                            // page, while load more marks the page for retry.
                            if(isPullToRefresh){
                                mRootView.getLoadPageView()?.loadNoData(response.error)

                            }else{
                                creativeVideoListAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }


                    }

                    // Refresh errors go through the base subscriber's handling; load-more errors
                    // only mark the adapter and set moreErr.
                    override fun onError(t: Throwable) {
                        if(isPullToRefresh)
                            super.onError(t)
                        else{
                            creativeVideoListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    /**
     * 上拉加载更多
     */
    fun loadMore(){
        // E.g. 40 loaded of 40 total ends load-more; 20 of 40 requests another page.
        if(mCurrentCount >= TOTAL_COUNT){
            //数据全部加载完毕
            creativeVideoListAdapter.loadMoreEnd(false)
        }else{
            // After a failure the page number stays, so the same page is requested again.
            if(!moreErr)
                mCurrentPage++
            getCreativeVideoListList(false,mCreativeListRequest)
        }
    }


    fun getOutsideVideo(videoId:String?, playPosition:Int) {

        // A request for this position is still running, so this call does nothing.
        if (videoRequestMap[playPosition] != null)
            return

        videoRequestMap[playPosition] = System.currentTimeMillis()

        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<OutsideVideo>) {


                        if (response.isSuccess && response.data != null){

                            // The video is played only if the first list entry has at least one
                            // detail; otherwise the view gets null for this position.
                            if (response.data.list != null && response.data.list.size > 0 && response.data.list[0].details != null && response.data.list[0].details.size > 0){
                                mRootView.playVideoByOutside(response.data,playPosition)
                            }else{
                                mRootView.playVideoByOutside(null,playPosition)
                            }
                        }else{
                            mRootView.playVideoByOutside(null,playPosition)
                        }

                        // Removing the entry lets a later request for the same position go
                        // through.
                        videoRequestMap.remove(playPosition)

                    }


                    // The base handler reports the error, then the position is released and the
                    // view told there is no video.
                    override fun onError(t: Throwable) {
                        super.onError(t)


                        videoRequestMap.remove(playPosition)

                        mRootView.playVideoByOutside(null,playPosition)
                    }
                })
    }

    fun refreshVisitTime() {
        mModel.refreshVisitTime()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        if (response.isSuccess) {
                            // An empty string is posted under a tag, so only subscribers to that
                            // tag receive it.
                            EventBus.getDefault().post("", "creativeRefreshVisitTime")
                        }
                    }

                    // super is not called, so failures of this call are not passed to
                    // mRxErrorHandler and nothing is shown.
                    override fun onError(t: Throwable) {
                    }
                })
    }
}
