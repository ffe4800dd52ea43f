/*
 * Pages through CaseArticle items from the model, sending the type string with each request, and
 * shows them through an injected adapter while copying them into an injected list.
 * getFavoriteArticle(true) resets paging and replaces the rows, and getFavoriteArticle(false)
 * appends the next page. loadMore chooses between ending the list and fetching more, based on the
 * loaded count, the server total and whether the last load-more failed. Requests run off the main
 * thread, and results are handled on it until the fragment is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseArticleContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseArticlePresenter @Inject constructor(model: MyFavoriteAndPraiseArticleContract.Model, rootView:MyFavoriteAndPraiseArticleContract.View)
    : BasePresenter<MyFavoriteAndPraiseArticleContract.Model, MyFavoriteAndPraiseArticleContract.View>(model, rootView){

    @Inject
    lateinit var articleAdapter:ArticleListAdapter
    @Inject
    lateinit var articleList:MutableList<CaseArticle>

    private var mCurrentPage: Int = 1//页码
    /**
     * Sent unchanged with every request, so changing it between calls mixes pages fetched for
     * different values in one list unless a refresh follows.
     */
    var type:String="myFavorite"
    private var mCurrentCount: Int = 0//当前数据条数
    /**
     * Remains 0 until the first successful non-empty page, so before that loadMore ends the list
     * at once.
     */
    private var TOTAL_COUNT: Int = 0//服务器返回的总条数
    private var moreErr: Boolean = false

    fun getFavoriteArticle(isPullToRefresh: Boolean) {
        // Reset on every request, so a failed page is retried only once per loadMore call unless
        // it fails again.
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }

        // Current page and PAGE_SIZE form the request, and compose stops delivery at the
        // fragment's DESTROY event.
        mModel
                .favoriteArticle(mCurrentPage,ALKConstants.PAGE_SIZE,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        RxLifecycleUtils.bindUntilEvent(
                                mRootView,
                                FragmentEvent.DESTROY
                        )
                )
                .subscribe(object :
                        ALKErrorHandleSubscriber<BaseResponse<MutableList<CaseArticle>>>
                        (mRootView.loadPageView) {
                        override fun onNext(response: BaseResponse<MutableList<CaseArticle>>) {
                        if (response.isSuccess) {
                        //如果数据为空
                        if (response.data.isNullOrEmpty()) {
                            // An empty result on refresh shows the no-data view. On load-more it
                            // ends the list.
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData()
                            } else {
                                articleAdapter.loadMoreEnd(true)
                            }
                    } else {

                            if (isPullToRefresh) {
                                // On refresh the adapter takes the response list, the mirror list
                                // is cleared and refilled, and load-more is turned back on.
                                articleAdapter.setNewData(response.data)
                                articleList.clear()
                                articleList.addAll(response.data!!)
                                articleAdapter.setEnableLoadMore(true)
                            } else {
                                articleAdapter.addData(response.data!!)
                                articleList.addAll(response.data!!)
                                articleAdapter.loadMoreComplete()
                            }
                            // The count comes from the list size, not from the page number: pages
                            // of 20, 20 and 5 against a total of 45 leave mCurrentCount at 45.
                            TOTAL_COUNT = response.total
                            mCurrentCount = articleList.size
                            mRootView.hideLoading()
                    }
                    } else {
                        if (isPullToRefresh) {
                            // A failed refresh passes the server's error to the no-data view, and
                            // a failed load-more leaves the page number unchanged.
                            mRootView.loadPageView?.loadNoData(response.error)
                        } else {
                            articleAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                    }

                    override fun onError(t: Throwable) {
                        // Only refresh failures use the base subscriber's error handling, and
                        // load-more failures stay within the adapter's footer.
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
        // With 45 of 45 loaded no request is sent, and with 40 of 45 page 3 is requested, or page
        // 2 again after a failure.
        if (mCurrentCount >= TOTAL_COUNT) {
            articleAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) mCurrentPage++
            getFavoriteArticle(false)
        }
    }
}
