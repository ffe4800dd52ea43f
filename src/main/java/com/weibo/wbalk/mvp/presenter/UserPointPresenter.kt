/*
 * Loads a user's point log page by page into an injected list and adapter, which are kept in step
 * on every success. getUserPointList does both jobs: a refresh, which restarts at page 1 and
 * replaces all rows, and a load-more, which appends the current page. The request runs on an IO
 * thread, answers on the main thread and is unsubscribed when the activity is destroyed. loadMore
 * compares the rows held with the server total to decide between requesting the next page and
 * ending the list. A failed load-more leaves the page number where it is, so that page is retried.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.UserPointContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserGoldLog
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class UserPointPresenter @Inject constructor(model: UserPointContract.Model, view: UserPointContract.View) : BasePresenter<UserPointContract.Model, UserPointContract.View>(model, view) {

    @Inject
    lateinit var pointList: MutableList<UserGoldLog>
    @Inject
    lateinit var userPointAdapter: UserPointAdapter

    private var mCurrentPage = 1
    private var TOTAL_COUNT = 0
    /**
     * Equals pointList.size after each successful non-empty response, and is reset to 0 by a
     * refresh.
     */
    private var mCurrentCount = 0
    /**
     * Cleared at the start of every request, so a retry that succeeds lets the following loadMore
     * advance normally.
     */
    private var moreErr = false

    fun getUserPointList(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        // The page number comes before the page size here. The request always passes 0 as the
        // third argument.
        mModel.userPointList(mCurrentPage,ALKConstants.PAGE_SIZE, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<MutableList<UserGoldLog>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<MutableList<UserGoldLog>>) {
                        response.run {
                            if (isSuccess) {
                                if (data.isNullOrEmpty()) {
                                    if (isPullToRefresh)
                                        mRootView.getLoadPageView()?.loadNoData()
                                    else userPointAdapter.loadMoreFail()
                                } else {
                                    if (isPullToRefresh) {
                                        userPointAdapter.setNewData(response.data)
                                        // The adapter gets the new rows first, and then pointList
                                        // is cleared and refilled with the same page. After a
                                        // refresh both hold only page 1.
                                        pointList.clear()
                                        pointList.addAll(response.data!!)
                                        userPointAdapter.setEnableLoadMore(true)
                                    } else {
                                        userPointAdapter.addData(response.data!!)
                                        pointList.addAll(response.data!!)
                                        userPointAdapter.loadMoreComplete()
                                    }
                                    // Only non-empty pages update the total. An empty or failed
                                    // response keeps the previous counts.
                                    TOTAL_COUNT = response.total
                                    mCurrentCount = pointList.size
                                    mRootView.hideLoading()
                                }
                            } else {
                                if (isPullToRefresh) {
                                    mRootView.getLoadPageView()?.loadNoData(response.error)
                                } else {
                                    userPointAdapter.loadMoreFail()
                                    moreErr = true
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            userPointAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        // For example, if the total is 30 and 30 rows are loaded, 30 >= 30 ends the list instead
        // of sending a request.
        if (mCurrentCount >= TOTAL_COUNT) //如果集合全部加载完毕
            userPointAdapter.loadMoreEnd(true) //加载完毕并且隐藏加载更多布局
        else {
            if (!moreErr)
                mCurrentPage++
            getUserPointList(false)
        }
    }
}
