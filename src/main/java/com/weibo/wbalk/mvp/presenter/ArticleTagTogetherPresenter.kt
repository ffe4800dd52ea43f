/*
 * Loads a keyword-filtered article list one page at a time and keeps an injected list and adapter
 * in step with the server's pages. getArticleListList either restarts from page one for a
 * pull-to-refresh or appends the current page for a load-more. loadMore compares the number of
 * loaded items with the server's total to decide whether to fetch again. It advances the page only
 * when the previous load-more did not fail, so a failed page is re-requested. Until one refresh
 * has succeeded, both counts are zero and loadMore only ends paging.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.ArticleTagTogetherContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class ArticleTagTogetherPresenter @Inject constructor(model: ArticleTagTogetherContract.Model, rootView: ArticleTagTogetherContract.View)
    : BasePresenter<ArticleTagTogetherContract.Model, ArticleTagTogetherContract.View>(model, rootView) {

    /**
     * Mirrors the adapter's rows; its size becomes mCurrentCount after every non-empty page.
     */
    @Inject
    lateinit var articleList: @JvmSuppressWildcards MutableList<CaseArticle>
    @Inject
    lateinit var articleListAdapter: ArticleListAdapter
    /**当前数据数量*/
    private var mCurrentCount: Int = 0
    /**总数据数量*/
    private var TOTAL_COUNT: Int = 0
    /**
     * Set when a load-more request fails so that loadMore retries the same page instead of
     * skipping it.
     */
    private var moreErr = false
    /** 分页*/
    private var mCurrentPage = 1
    /**
     * Kept so that loadMore repeats the request with the keyword of the last call.
     */
    private var mKeyword:String=""

    fun getArticleListList(isPullToRefresh: Boolean,keyword:String) {
        // Cleared on every request; a failed load-more below sets it again.
        moreErr = false
        this.mKeyword=keyword
        // A refresh restarts paging, but TOTAL_COUNT keeps its old value until the response
        // replaces it.
        if (isPullToRefresh) {
            //初始化加载条目数和起始页
            mCurrentPage = 1
            mCurrentCount = 0
        }
        // Asks for page mCurrentPage with ALKConstants.PAGE_SIZE items; the request runs on the IO
        // scheduler and results arrive on the main thread until the activity is destroyed.
        mModel.getArticleList(mKeyword,ALKConstants.PAGE_SIZE,mCurrentPage,"default")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<CaseArticle>>) {

                        if (response.isSuccess()) {
                            // An empty page does not set moreErr, so the next loadMore moves past
                            // it to the following page.
                            if (null == response.getData() || response.getData()!!.isEmpty()) {
                                if(isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    articleListAdapter.loadMoreFail()
                                }
                            } else {
                                if(isPullToRefresh) {
                                    // Replaces both the adapter data and the mirrored list, then
                                    // re-enables load-more; the first article is passed to
                                    // showTopBg.
                                    articleListAdapter.setNewData(response.getData())
                                    articleList.clear()
                                    articleList.addAll(response.getData()!!)
                                    articleListAdapter.setEnableLoadMore(true)
                                    mRootView.showTopBg(response.getData()!!.get(0))
                                } else {
                                    articleListAdapter.addData(response.getData()!!)
                                    articleList.addAll(response.getData()!!)
                                    articleListAdapter.loadMoreComplete()
                                }
                                //说明还有数据
                                TOTAL_COUNT = response.getTotal()
                                // For example, a total of 25 with pages of 10, 10 and 5 gives
                                // counts of 10, 20 and 25, after which loadMore ends paging.
                                mCurrentCount = articleList.size
                            }
                        } else {
                            if(isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(response.getError())
                            } else {
                                articleListAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // A failed refresh goes to the base subscriber built with loadPageView, while
                    // a failed load-more only marks the adapter and sets moreErr.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            articleListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })

    }


    fun loadMore() {
        // With 20 loaded and a total of 20, the adapter is told there is nothing more and no
        // request is made.
        if (mCurrentCount >= TOTAL_COUNT) {
            articleListAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            getArticleListList(false,mKeyword)
        }
    }
}
