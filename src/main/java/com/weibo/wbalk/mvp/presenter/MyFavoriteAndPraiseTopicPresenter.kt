/*
 * Fetches CaseTopic items page by page into the injected adapter and list, handling both a full
 * refresh and appending pages. getFavoriteTopic runs the model request off the main thread and
 * writes the page number, loaded count, server total and error flag. loadMore decides from those
 * values whether to stop, move to the next page or retry, and then calls getFavoriteTopic(false).
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseTopicContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseTopicPresenter @Inject constructor(model: MyFavoriteAndPraiseTopicContract.Model, view: MyFavoriteAndPraiseTopicContract.View) : BasePresenter<MyFavoriteAndPraiseTopicContract.Model, MyFavoriteAndPraiseTopicContract.View>(model, view) {

    /**
     * Forwarded as the third argument of favoriteTopic on every request.
     */
    var type = "myFavorite"

    @Inject
    lateinit var topicAdapter: MarketingTopicListAdapter
    @Inject
    lateinit var topicList: MutableList<CaseTopic>

    private var mCurrentPage = 1
    /**
     * Item count held in topicList after the latest successful page.
     */
    private var mCurrentCount = 0
    /**
     * Server total from the latest successful reply. It is 0 until one arrives.
     */
    private var TOTAL_COUNT = 0
    /**
     * True only after a failed load-more; loadMore then refetches the page rather than
     * advancing.
     */
    private var moreErr = false

    /**
     * Only a refresh resets the page to 1. Load-more uses the page that loadMore has already set.
     * moreErr is cleared on each call and set again only by a failure.
     */
    fun getFavoriteTopic(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        mModel.favoriteTopic(mCurrentPage, ALKConstants.PAGE_SIZE, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<MutableList<CaseTopic>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<MutableList<CaseTopic>>) {
                        if (response.isSuccess) {
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.getLoadPageView()?.loadNoData()
                                } else {
                                    topicAdapter.loadMoreEnd(true)
                                }
                                return
                            }
                            // Both branches keep topicList holding the same items as the adapter:
                            // refresh replaces them, and load-more appends.
                            if (isPullToRefresh) {
                                topicAdapter.setNewData(response.data)
                                topicList.clear()
                                topicList.addAll(response.data!!)
                                topicAdapter.setEnableLoadMore(true)//加载更多的开关
                            } else {
                                topicAdapter.addData(response.data!!)
                                topicList.addAll(response.data!!)
                                topicAdapter.loadMoreComplete()
                            }
                            TOTAL_COUNT = response.total
                            //获取数据下标
                            mCurrentCount = topicList.size
                            mRootView.hideLoading()

                        } else {
                            // Server-reported failure: a refresh shows response.error on the load
                            // page, and a load-more flags the footer and moreErr so the same page
                            // is retried.
                            if (isPullToRefresh) {
                                mRootView.getLoadPageView()?.loadNoData(response.error)
                            } else {
                                topicAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Thrown errors follow the same split between refresh and load-more as failed
                    // responses.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            topicAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        // For example, with TOTAL_COUNT 30 and 30 topics loaded, loadMoreEnd is shown and no
        // request is made.
        if (mCurrentCount >= TOTAL_COUNT) {
            // 数据全部加载完毕
            topicAdapter.loadMoreEnd(true)
        } else {
            // Skipping the increment after a failure makes the retry request the page that failed.
            if (!moreErr) {
                mCurrentPage++
            }
            getFavoriteTopic(false)
        }
    }
}
