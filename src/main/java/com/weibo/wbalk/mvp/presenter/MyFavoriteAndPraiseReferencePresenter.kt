/*
 * Loads CaseReference items page by page from the model into the injected adapter and list, for
 * both pull-to-refresh and load-more. getFavoriteReference requests on an IO thread, handles the
 * reply on the main thread and updates the shared paging state: current page, loaded count, server
 * total and a retry flag. loadMore reads that state to end the list, advance a page or repeat the
 * failed one, and then calls getFavoriteReference(false).
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseReferenceContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseReference
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseReferencePresenter @Inject constructor(model: MyFavoriteAndPraiseReferenceContract.Model, view: MyFavoriteAndPraiseReferenceContract.View) : BasePresenter<MyFavoriteAndPraiseReferenceContract.Model, MyFavoriteAndPraiseReferenceContract.View>(model, view) {
    /**
     * Sent as the third argument of every model request, so changing it alters the query for each
     * following page.
     */
    var type = "myFavorite"

    @Inject
    lateinit var referenceAdapter: CaseReferenceAdapter
    @Inject
    lateinit var referenceList: MutableList<CaseReference>

    private var mCurrentPage = 1
    /**
     * Size of referenceList after the last successful page, compared with TOTAL_COUNT in loadMore.
     */
    private var mCurrentCount = 0
    private var TOTAL_COUNT = 0
    /**
     * Set when a load-more fails, so the next loadMore retries the same page
     * instead of skipping it.
     */
    private var moreErr = false

    /**
     * A refresh restarts at page 1, while a load-more fetches whatever page mCurrentPage already
     * holds. Clearing moreErr first leaves it true only if this request fails too.
     */
    fun getFavoriteReference(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        mModel.favoriteReference(mCurrentPage, ALKConstants.PAGE_SIZE, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<MutableList<CaseReference>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<MutableList<CaseReference>>) {
                        if (response.isSuccess) {
                            // An empty page on load-more ends the list.
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.getLoadPageView()?.loadNoData()
                                } else {
                                    referenceAdapter.loadMoreEnd(true)
                                }
                                return
                            }
                            // Refresh replaces both the adapter data and referenceList with this
                            // page, and load-more appends the same items to both.
                            if (isPullToRefresh) {
                                referenceAdapter.setNewData(response.data)
                                referenceList.clear()
                                referenceList.addAll(response.data!!)
                                referenceAdapter.setEnableLoadMore(true)//加载更多的开关
                            } else {
                                referenceAdapter.addData(response.data!!)
                                referenceList.addAll(response.data!!)
                                referenceAdapter.loadMoreComplete()
                            }
                            // 获取数据总数
                            TOTAL_COUNT = response.total
                            //获取数据下标
                            mCurrentCount = referenceList.size
                            mRootView.hideLoading()
                            //数据到这，请求完成
                        } else {
                            // A failed response on refresh shows its error on the load page. On
                            // load-more it marks the footer failed and sets moreErr so the next
                            // loadMore asks for this page again.
                            if (isPullToRefresh) {
                                mRootView.getLoadPageView()?.loadNoData(response.error)
                            } else {
                                referenceAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Refresh errors go to the base subscriber built with the load page view, and
                    // load-more errors only mark the footer failed.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            referenceAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }


    fun loadMore() {
        // With TOTAL_COUNT 25 and 20 items loaded, the next page is requested; at 25 the footer
        // shows the end. Before any successful page both values are 0, so the list ends at once.
        if (mCurrentCount >= TOTAL_COUNT) {
            // 数据全部加载完毕
            referenceAdapter.loadMoreEnd(true)
        } else {
            // After a failed load-more, mCurrentPage still names the failed page, so it is not
            // advanced.
            if (!moreErr) {
                mCurrentPage++
            }

            getFavoriteReference(false)
        }
    }
}
