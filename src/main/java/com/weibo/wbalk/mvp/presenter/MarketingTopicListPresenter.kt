/*
 * Loads marketing topics page by page into an injected adapter and an injected list that mirrors
 * the adapter's items. getTopicListList either restarts from page 1 on pull to refresh or fetches
 * the current page. loadMore then either advances or ends paging, by comparing the count of loaded
 * topics with the total from the last successful response. A failed load-more sets a flag, so the
 * next loadMore asks for the same page again instead of skipping it.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MarketingTopicListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MarketingTopicListPresenter @Inject
constructor(model: MarketingTopicListContract.Model, view: MarketingTopicListContract.View) : BasePresenter<MarketingTopicListContract.Model, MarketingTopicListContract.View>(model, view) {
    // Size of topicList after the last successful page, which loadMore compares with TOTAL_COUNT.
    private var mCurrentCount = 0
    // Total reported by the last successful response. It starts at 0, so a loadMore before any
    // successful load ends paging at once, since 0 >= 0.
    private var TOTAL_COUNT = 0
    private var moreErr = false

    @Inject
    lateinit var topicList: MutableList<CaseTopic>
    @Inject
    lateinit var topicListAdapter: MarketingTopicListAdapter
    // Pages are 1-based, and a refresh resets this to 1.
    private var mCurrentPage = 1

    /**
     * 请求话题列表，isPullToRefresh 为 true 时从第一页重新加载
     *
     * @param isPullToRefresh
     */
    fun getTopicListList(isPullToRefresh: Boolean) {
        // Cleared on every request and set again only when a load-more fails.
        moreErr = false
        // A refresh resets the page and the count but not TOTAL_COUNT, which is overwritten only
        // when a non-empty page arrives.
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }

        mModel.topicList(ALKConstants.PAGE_SIZE, mCurrentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseTopic>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<CaseTopic>>) {
                        if (response.isSuccess()) {
                            // On refresh, an empty page shows the no-data state. On load-more it
                            // is reported as a load-more failure, but moreErr stays false, so the
                            // next loadMore moves on to the following page.
                            if (response.getData() == null || response.getData()!!.isEmpty()) {
                                if (isPullToRefresh) {
                                    if (mRootView.getLoadPageView() != null) {
                                        mRootView.getLoadPageView()!!.loadNoData()
                                    }
                                } else {
                                    topicListAdapter!!.loadMoreFail()
                                }
                            } else {
                                for (topicDy in response.getData()!!) {
                                    // AUTO_POLL only when is_dynamic_thumb is 1; any other
                                    // value, including null, gives SMALL_PIC. This runs for every
                                    // page, refreshed or loaded more.
                                    if (topicDy?.is_dynamic_thumb != null && topicDy?.is_dynamic_thumb == 1) {
                                        topicDy?.setItemType(CaseTopic.AUTO_POLL)
                                    } else {
                                        topicDy?.setItemType(CaseTopic.SMALL_PIC)
                                    }
                                }
                                if (isPullToRefresh) {
                                    // A refresh replaces the adapter data and rebuilds topicList
                                    // from the same items, keeping the two in step, and then turns
                                    // load-more back on.
                                    topicListAdapter!!.setNewData(response.getData())
                                    topicList!!.clear()
                                    topicList!!.addAll(response.getData()!!)

                                    topicListAdapter!!.setEnableLoadMore(true)
                                } else {
                                    topicListAdapter!!.addData(response.getData()!!)
                                    topicList!!.addAll(response.getData()!!)

                                    topicListAdapter!!.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.getTotal()
                                // With 20 per page and a total of 45, pages 1 and 2 make this 40,
                                // so loadMore fetches page 3; after its 5 items arrive, 45 >= 45
                                // and the next loadMore ends paging.
                                mCurrentCount = topicList!!.size
                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh) {
                                if (mRootView.getLoadPageView() != null) {
                                    mRootView.getLoadPageView()!!.loadNoData(response.getError())
                                }
                            } else {
                                topicListAdapter!!.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Refresh errors go to the base subscriber's handling; load-more errors
                        // only mark the adapter as failed and set moreErr.
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            topicListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        if (mCurrentCount >= TOTAL_COUNT) {
            topicListAdapter!!.loadMoreEnd(true)
        } else {
            // If page 2 failed, moreErr is true and the page stays 2, so this call fetches page 2
            // again; getTopicListList clears the flag before the request.
            if (!moreErr) mCurrentPage++

            getTopicListList(false)
        }
    }
}
