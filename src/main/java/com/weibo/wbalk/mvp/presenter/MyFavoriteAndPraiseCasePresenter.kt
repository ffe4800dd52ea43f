/*
 * Loads a paged list of CaseItemInfo and keeps the injected CaseAdapter and caseList in step with
 * it. getFavoriteCase either restarts at page 1 (pull to refresh) or appends one more page,
 * fetching on an IO thread and handling the result on the main thread until the fragment is
 * destroyed. loadMore compares the loaded count with the server total, and it moves to the next
 * page only if the last load-more did not fail.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCaseContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseCasePresenter @Inject constructor(model: MyFavoriteAndPraiseCaseContract.Model, rootView: MyFavoriteAndPraiseCaseContract.View):
        BasePresenter<MyFavoriteAndPraiseCaseContract.Model,MyFavoriteAndPraiseCaseContract.View>(model,rootView){

    /**
     * Server total from response.total, updated only by a successful non-empty page; loadMore
     * stops once mCurrentCount reaches it.
     */
    private var TOTAL_COUNT = 0
    /**
     * 1-based page sent to the model; refresh resets it to 1 and only loadMore advances it.
     */
    private var mCurrentPage = 1
    private var mCurrentCount = 0
    /**
     * Set only when a load-more fails. loadMore then asks for the same page
     * again instead of moving to the next one.
     */
    private var moreErr = false

    /**
     * Passed unchanged to favoriteCase, so set it before the first load to choose which list is
     * fetched.
     */
    var type = "myFavorite"

    @Inject
    lateinit var caseAdapter: CaseAdapter

    @Inject
    lateinit var caseList: MutableList<CaseItemInfo>

    fun getFavoriteCase(isPullToRefresh:Boolean){
        // Cleared on every request; loadMore has already read it to pick the page before calling
        // here.
        moreErr = false
        if (isPullToRefresh){
            mCurrentPage = 1
            mCurrentCount = 0
        }

        mModel.favoriteCase(mCurrentPage, ALKConstants.PAGE_SIZE,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<MutableList<CaseItemInfo>>>(mRootView.getLoadPageView()){

                    override fun onNext(response: BaseResponse<MutableList<CaseItemInfo>>) {
                        if (response.isSuccess){
                            // An empty page on refresh shows the no-data state; on load-more it
                            // ends paging and leaves the counters untouched.
                            if (null == response.data || response.data!!.isEmpty()){
                                if (isPullToRefresh){
                                    mRootView.getLoadPageView()?.loadNoData()
                                }else{
                                    caseAdapter.loadMoreEnd(true)
                                }
                            }else{
                                //设置是否是视频
                                for (caseItem in response.data!!){
                                    // The safe call skips null elements entirely, so isVideo is
                                    // never called with null.
                                    caseItem?.itemType = if(VideoUtils.isVideo(caseItem)) CaseItemInfo.VIDEO else CaseItemInfo.PIC
                                }
                                if (isPullToRefresh){
                                    caseAdapter.setNewData(response.data)
                                    caseList.clear()
                                    caseList.addAll(response.data!!)
                                    caseAdapter.setEnableLoadMore(true)
                                }else{
                                    caseAdapter.addData(response.data!!)
                                    caseList.addAll(response.data!!)
                                    caseAdapter.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.total
                                // Example with a total of 25 and pages of 10: the third page
                                // brings caseList to 25, so the next loadMore calls loadMoreEnd
                                // without a request.
                                mCurrentCount = caseList.size
                                mRootView.hideLoading()
                            }
                        }else{
                            // A refresh shows the server error in the load page, while a failed
                            // load-more is flagged so the same page is retried.
                            if (isPullToRefresh){
                                mRootView.getLoadPageView()?.loadNoData(response.error)
                            }else{
                                caseAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Refresh errors go to ALKErrorHandleSubscriber; load-more errors only mark
                    // the adapter and set moreErr.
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
        // TOTAL_COUNT starts at 0, so before any successful page this branch ends paging at once.
        if (mCurrentCount >= TOTAL_COUNT) {
            caseAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr){
                mCurrentPage++
            }
            getFavoriteCase(false)
        }
    }
}
