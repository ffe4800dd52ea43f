/*
 * Runs a paged FAQ search with pull-to-refresh and load-more. Between calls it keeps the page
 * number, the loaded count, the server total, the last keyword and a load-more failure flag.
 * getSearchList fetches one page for the keyword and either replaces or appends to the injected
 * searchList and searchAdapter, keeping both in step. loadMore decides from the counts whether
 * another page exists, then calls getSearchList with the stored keyword. A refresh must succeed
 * first: until then the total is 0, and loadMore only reports the end.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.FAQSearchContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class FAQSearchPresenter
@Inject
constructor(model: FAQSearchContract.Model, view: FAQSearchContract.View) : BasePresenter<FAQSearchContract.Model, FAQSearchContract.View>(model, view) {

    @Inject
    lateinit var searchList: MutableList<FAQ>   //搜索列表
    @Inject
    lateinit var searchAdapter: FAQSearchAdapter

    // loadMore compares mCurrentCount with TOTAL_COUNT; both start at 0, so a loadMore call before
    // any successful response ends loading at once.
    private var mCurrentCount = 0               //当前已加载问题数
    private var TOTAL_COUNT = 0                 //问题总数
    private var mCurrentPage = 1                //当前页数
    private var mKeyword = ""                   //搜索关键词
    // This is set when a load-more request fails, so the next loadMore retries the same page
    // instead of skipping it.
    private var moreErr = false                 //加载更多失败标识

    /**
     * 搜索列表（下拉刷新和加载更多）
     */
    fun getSearchList(isPullToRefresh: Boolean, keyword: String) {
        // The flag is cleared on every request, so it only reflects the most recent load-more
        // attempt.
        moreErr = false
        // The keyword is stored so that loadMore can request later pages for the same search.
        mKeyword = keyword
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        // mCurrentPage is the page requested, and PAGE_SIZE is the page size sent with it.
        mModel.getSearchList(keyword, mCurrentPage, ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<FAQ>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<FAQ>>) {
                        if (response.isSuccess) {
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData("抱歉，暂无相关问答收录")
                                } else {
                                    searchAdapter.loadMoreFail()
                                }
                            } else {
                                searchAdapter.setKeyword(keyword)
                                if (isPullToRefresh) {
                                    searchAdapter.setNewData(response.data)
                                    searchList.clear()
                                    searchList.addAll(response.data!!)
                                    searchAdapter.setEnableLoadMore(true)   //下拉刷新成功后，loadMore才被启用
                                } else {
                                    searchAdapter.addData(response.data!!)
                                    searchList.addAll(response.data!!)
                                    searchAdapter.loadMoreComplete()
                                }
                                // Example: with a total of 25 and pages of 10, the count is 10
                                // after page 1 and 20 after page 2, so loadMore still fetches page
                                // 3 and stops once the count reaches 25.
                                TOTAL_COUNT = response.total
                                mCurrentCount = searchList.size
                                mRootView.hideLoading()
                            }
                        } else {    //刷新没数据需要切换为“没有数据”视图，加载更多则调用searchAdapter.loadMoreFail()
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(response.error)
                            } else {
                                searchAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Refresh errors use the base subscriber's handling on loadPageView, while
                    // load-more errors only mark the adapter as failed and set moreErr, so the
                    // loaded list stays visible.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            searchAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Example: if page 2 fails, moreErr is set and the page stays 2, so the next call requests
        // page 2 again, and only after it succeeds does a later call advance to page 3.
        if (mCurrentCount >= TOTAL_COUNT) {
            searchAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            getSearchList(false, mKeyword)
        }
    }
}
