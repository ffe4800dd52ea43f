/*
 * Pages a list of topics from the model into an injected list and adapter, with pull-to-refresh
 * and load-more sharing one request method. getTopicListList fetches page mCurrentPage on the IO
 * scheduler and delivers it on the main thread, and the request is dropped when the activity is
 * destroyed. A refresh resets paging and replaces the data, while a load-more appends to it.
 * loadMore uses the counters that each successful response updates to decide whether to ask for
 * another page or end paging.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.TopicListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class TopicListPresenter @Inject constructor(model: TopicListContract.Model, view: TopicListContract.View) : BasePresenter<TopicListContract.Model, TopicListContract.View>(model, view) {

    @Inject
    lateinit var topicList: MutableList<CaseTopic>
    @Inject
    lateinit var topicListAdapter: TopicListAdapter

    /**
     * Page number sent to the model, starting at 1. Only a refresh resets it, and only loadMore
     * advances it.
     */
    private var mCurrentPage = 1
    /**
     * Total reported by the last successful non-empty response. While it is 0, loadMore ends
     * paging at once.
     */
    private var TOTAL_COUNT = 0
    private var mCurrentCount = 0
    /**
     * Set after a failed load-more, so that the next loadMore asks for the same page again instead
     * of skipping it.
     */
    private var moreErr = false

    fun getTopicListList(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        mModel.topicList(ALKConstants.PAGE_SIZE, mCurrentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseTopic>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<CaseTopic>>) {
                        response.run {
                            if (isSuccess) {
                                // On load-more, an empty page marks the adapter as failed but
                                // leaves moreErr false, so the next loadMore moves on to the
                                // following page.
                                if (data.isNullOrEmpty()) {
                                    if (isPullToRefresh)
                                        mRootView.getLoadPageView()?.loadNoData()
                                    else topicListAdapter.loadMoreFail()
                                } else {
                                    if (isPullToRefresh) {
                                        topicListAdapter.setNewData(response.data)
                                        topicList.clear()
                                        topicList.addAll(response.data!!)
                                        topicListAdapter.setEnableLoadMore(true)
                                    } else {
                                        topicListAdapter.addData(response.data!!)
                                        topicList.addAll(response.data!!)
                                        topicListAdapter.loadMoreComplete()
                                    }
                                    TOTAL_COUNT = response.total
                                    // Paging is counted from the accumulated list, so a short last
                                    // page ends it. For example, with a total of 45 and 20 per
                                    // page, the counts go 20 and then 40, which is less than 45,
                                    // so page 3 is requested; after it the count is 45 and
                                    // loadMore calls loadMoreEnd.
                                    mCurrentCount = topicList.size
                                    mRootView.hideLoading()
                                }
                            } else {
                                if (isPullToRefresh) {
                                    mRootView.getLoadPageView()?.loadNoData(response.error)
                                } else {
                                    topicListAdapter.loadMoreFail()
                                    moreErr = true
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Only refresh errors go to the base subscriber, which holds the load page
                        // view. Load-more errors are kept to the adapter's footer.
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
        if (mCurrentCount >= TOTAL_COUNT) //如果集合全部加载完毕
            topicListAdapter.loadMoreEnd(true) //加载完毕并且隐藏加载更多布局
        else {
            if (!moreErr)
                mCurrentPage++
            getTopicListList(false)
        }
    }

}
