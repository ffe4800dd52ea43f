/*
 * Loads the paged list of notes the user has praised, for a fragment, and drives the adapter's
 * load-more states. requestNoteList(true) resets to page 1 and replaces the list, while loadMore
 * decides whether another page is needed and calls requestNoteList(false), which appends.
 * mCurrentPage, mCurrentCount, TOTAL_COUNT and moreErr carry the paging state between calls, and
 * the subscription is unbound when the fragment is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.PlanetMyLikeContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * 我赞过
 */
@FragmentScope
class PlanetMyLikePresenter @Inject constructor(model: PlanetMyLikeContract.Model, view: PlanetMyLikeContract.View) :
    BasePresenter<PlanetMyLikeContract.Model, PlanetMyLikeContract.View>(model, view) {

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    @Inject
    lateinit var noteList: MutableList<WeDreamNote>
    @Inject
    lateinit var noteAdapter: PlanetNoteAdapter

    private var mCurrentPage = 1
    /**
     * Until the first successful refresh both counts are 0, so loadMore ends load-more at once.
     */
    private var mCurrentCount = 0
    private var TOTAL_COUNT = 0
    /**
     * Set when a load-more page fails, so the next loadMore retries the same page instead of
     * skipping it.
     */
    private var moreErr = false

    /**
     * One map is reused for every request; the three keys are overwritten on each call.
     */
    private val requestMap = hashMapOf<String, Any>()
    fun requestNoteList(isPullToRefresh: Boolean) {
        moreErr = false
        // A refresh resets the page and count but not TOTAL_COUNT, which keeps its last value
        // until a new response arrives.
        if(isPullToRefresh){
            mCurrentPage = 1
            mCurrentCount = 0
        }
        requestMap["pg"] = mCurrentPage
        requestMap["pz"] = ALKConstants.PAGE_SIZE
        requestMap["my"] = "praised"
        mModel.noteList(requestMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamNote>>>(
                mRootView.loadPageView
            ) {
                override fun onNext(response: BaseResponse<List<WeDreamNote>>) {
                    if (response.isSuccess) {
                        if (response.data.isNullOrEmpty()) {
                            if(isPullToRefresh){
                                mRootView.loadPageView?.loadNoData()
                            }else{
                                noteAdapter.loadMoreEnd(false)
                            }
                        } else {
                            if(isPullToRefresh){
                                // The total is posted under "planetMyNoteLikeCount" only on
                                // refresh, so listeners get the count once per reload.
                                EventBus.getDefault().post(response.total, "planetMyNoteLikeCount")
                                noteAdapter.setNewData(response.data)
                                noteList.clear()
                                noteList.addAll(response.data!!)
                                // If the first page already holds the whole total, for example 8
                                // notes with a total of 8, load-more is closed right away.
                                if(response.data!!.size >= response.total){//已经加载完
                                    noteAdapter.loadMoreEnd()
                                }
                            }else{
                                noteAdapter.addData(response.data!!)
                                noteList.addAll(response.data!!)
                                noteAdapter.loadMoreComplete()
                            }
                            TOTAL_COUNT = response.total
                            mCurrentCount = noteList.size
                            mRootView.hideLoading()
                        }
                    } else {
                        // An unsuccessful response on refresh shows its error text on the load
                        // page; on load-more it marks the failure so the page is retried.
                        if(isPullToRefresh){
                            mRootView.loadPageView?.loadNoData(response.error)
                        }else{
                            noteAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                }
                // A thrown error shows the no-data page on refresh, or marks load-more failed.
                override fun onError(t: Throwable) {
                    if(isPullToRefresh){
                        mRootView.loadPageView?.loadNoData()
                    }else{
                        noteAdapter.loadMoreFail()
                        moreErr = true
                    }
                }
            })
    }

    //下一页
    fun loadMore(){
        // Example: after two pages of 10 with a total of 25, mCurrentCount is 20, so page 3 is
        // requested; once the count reaches 25, load-more ends.
        if(mCurrentCount >= TOTAL_COUNT){
            noteAdapter.loadMoreEnd(false)
        }else{
            if(!moreErr){
                mCurrentPage++
            }
            requestNoteList(false)
        }
    }
}
