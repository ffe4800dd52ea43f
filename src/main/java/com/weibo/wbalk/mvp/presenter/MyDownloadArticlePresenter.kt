/*
 * Pages through the list returned by the model's downloadArticle and keeps the injected adapter
 * and articleList in step with each loaded page. getDownloadArticle requests the page in
 * mCurrentPage on an IO thread and handles the reply on the main thread until the fragment's
 * DESTROY event. A pull-to-refresh call restarts paging and replaces all data, while any other
 * call appends. loadMore uses the stored counters to end paging, retry a failed page or move to
 * the next one, so it depends on a refresh having set the total first.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MyDownloadArticleContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyDownloadArticlePresenter @Inject
constructor(model: MyDownloadArticleContract.Model, view: MyDownloadArticleContract.View) : BasePresenter<MyDownloadArticleContract.Model, MyDownloadArticleContract.View>(model, view) {

    // Page number sent to the model; it starts at 1 and every refresh resets it to 1.
    private var mCurrentPage = 1
    private var mCurrentCount = 0
    // Total taken from the last successful non-empty reply; while it is still 0, loadMore ends
    // paging at once.
    private var TOTAL_COUNT = 0
    // Set when a load-more request fails, so that the next loadMore requests the same page again;
    // each request clears it first.
    private var moreErr: Boolean = false
    @Inject
    lateinit var articleList: MutableList<CaseArticle>
    @Inject
    lateinit var articleAdapter: ArticleListAdapter

    fun getDownloadArticle(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        mModel.downloadArticle(mCurrentPage, ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<CaseArticle>>) {
                        if (response.isSuccess) {
                            // An empty page shows the no-data state on refresh; on load-more it
                            // only marks the adapter as failed and leaves moreErr unset.
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    articleAdapter.loadMoreFail()
                                }
                            } else {
                                // A refresh replaces both the adapter data and articleList and
                                // turns load-more back on, since loadMoreEnd may have switched it
                                // off.
                                if (isPullToRefresh) {
                                    articleAdapter.setNewData(response.data)
                                    articleList.clear()
                                    articleList.addAll(response.data!!)
                                    articleAdapter.setEnableLoadMore(true)
                                } else {
                                    articleAdapter.addData(response.data!!)
                                    articleList.addAll(response.data!!)
                                    articleAdapter.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.total
                                // Read from the list after the merge, so it counts every item
                                // loaded so far.
                                mCurrentCount = articleList.size
                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(response.error)
                            } else {
                                articleAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Refresh errors go to the base subscriber, which was built with the view's
                    // loadPageView; load-more errors only mark the adapter and set moreErr.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            articleAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        // With a total of 25 and 20 items held, 20 < 25, so another page is requested; at 25 held,
        // paging ends.
        if (mCurrentCount >= TOTAL_COUNT) {
            articleAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            getDownloadArticle(false)
        }
    }
}
