/*
 * Loads a paged list of case articles of one type and feeds them into an injected list and adapter
 * shared with the view. getArticleListList either restarts from page one on a pull-to-refresh or
 * appends the current page, keeping the loaded count and the server total after each successful
 * page. loadMore compares that count with the total to choose between ending pagination and
 * fetching another page. moreErr makes a failed page be requested again with the same page number
 * instead of skipping ahead.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.ArticleListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class ArticleListPresenter @Inject constructor(model: ArticleListContract.Model, rootView: ArticleListContract.View) : BasePresenter<ArticleListContract.Model, ArticleListContract.View>(model, rootView) {
    private var mCurrentPage: Int = 1
    private var mType: Int = 0
    private var mCurrentCount: Int = 0
    /**
     * Total from the latest successful response; it starts at 0, so loadMore ends pagination if
     * called before any page has loaded.
     */
    private var TOTAL_COUNT: Int = 0
    private var moreErr: Boolean = false
    @Inject
    lateinit var articleList:MutableList<CaseArticle>
    @Inject
    lateinit var articleListAdapter: ArticleListAdapter

    fun getArticleListList(isPullToRefresh: Boolean, type: Int) {
        moreErr = false
        mType = type
        // A refresh restarts from page 1 and count 0; a load-more uses the page number loadMore
        // has already set.
        if (isPullToRefresh) mCurrentPage = 1
        if (isPullToRefresh) mCurrentCount = 0
        mModel.getArticleList(mCurrentPage, ALKConstants.PAGE_SIZE, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRootView.loadPageView) {
                override fun onNext(t: BaseResponse<List<CaseArticle>>) {
                    if (t.isSuccess) {
                        // An empty page on refresh shows the no-data state; on load-more it is
                        // reported as a failure, but moreErr stays false, so the next loadMore
                        // moves on to the following page.
                        if (t.data == null || t.data!!.isEmpty()) {
                            if (isPullToRefresh)
                                mRootView.loadPageView?.loadNoData()
                            else
                                articleListAdapter.loadMoreFail()
                        } else {
                            if (isPullToRefresh){
                                articleListAdapter.setNewData(t.data)
                                articleList.clear()
                                articleList.addAll(t.data!!)
                                articleListAdapter.setEnableLoadMore(true)
                            }
                            else {
                                articleListAdapter.addData(t.data!!)
                                articleList.addAll(t.data!!)
                                articleListAdapter.loadMoreComplete()
                            }
                            TOTAL_COUNT = t.total
                            // The count comes from the accumulated list rather than the page, so
                            // after two full pages it equals two times PAGE_SIZE.
                            mCurrentCount = articleList.size
                            mRootView.hideLoading()
                        }
                    } else {
                        if (isPullToRefresh)
                            mRootView.loadPageView?.loadNoData(t.error)
                        else {
                            articleListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    // A failed load-more keeps the list and the page number, as for a non-success
                    // response.
                    if (isPullToRefresh) {
                        super.onError(t)
                    } else {
                        articleListAdapter.loadMoreFail()
                        moreErr = true
                    }
                }
            })
    }

    fun loadMore(){
        // Example: with a total of 45 and 40 loaded, one more page is fetched; once 45 are loaded,
        // the adapter is told there is nothing more.
        if (mCurrentCount >= TOTAL_COUNT) {
            articleListAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr)
                mCurrentPage++
            getArticleListList(false, mType)
        }
    }
}
