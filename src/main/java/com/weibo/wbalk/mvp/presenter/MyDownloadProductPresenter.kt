/*
 * Fetches pages from the model's downloadProduct and mirrors them into the injected productAdapter
 * and productList. getDownloadProduct requests mCurrentPage on an IO thread and handles the reply
 * on the main thread until the fragment's DESTROY event. A pull-to-refresh starts again from page
 * 1 and replaces everything, while other calls append the next page. loadMore reads the held count
 * and the server total to end paging, retry after a failure or advance. This means
 * getDownloadProduct(true) must have run before it for the total to be known.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MyDownloadProductContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ProductsInfo
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyDownloadProductPresenter @Inject
constructor(model: MyDownloadProductContract.Model, view: MyDownloadProductContract.View) : BasePresenter<MyDownloadProductContract.Model, MyDownloadProductContract.View>(model, view) {

    // Page passed to the model; it begins at 1 and each refresh resets it.
    private var mCurrentPage = 1
    private var mCurrentCount = 0
    // Server total from the last successful non-empty reply; while it is still 0, any loadMore
    // ends paging immediately.
    private var TOTAL_COUNT = 0
    // True after a failed load-more, so loadMore asks for that page again instead of skipping it;
    // each new request clears it.
    private var moreErr: Boolean = false
    @Inject
    lateinit var productAdapter: ProductAdapter
    @Inject
    lateinit var productList: MutableList<ProductsInfo>

    fun getDownloadProduct(isPullToRefresh: Boolean) {
        moreErr = false
        if (isPullToRefresh) {
            mCurrentPage = 1
            mCurrentCount = 0
        }
        mModel.downloadProduct(mCurrentPage, ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<ProductsInfo>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<ProductsInfo>>) {
                        if (response.isSuccess) {
                            // On refresh an empty result shows the no-data state; on load-more it
                            // marks the adapter as failed without setting moreErr.
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    productAdapter.loadMoreFail()
                                }
                            } else {
                                // Refresh replaces the adapter data and productList together and
                                // enables load-more again after a possible loadMoreEnd.
                                if (isPullToRefresh) {
                                    productAdapter.setNewData(response.data)
                                    productList.clear()
                                    productList.addAll(response.data!!)
                                    productAdapter.setEnableLoadMore(true)
                                } else {
                                    productAdapter.addData(response.data!!)
                                    productList.addAll(response.data!!)
                                    productAdapter.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.total
                                // Computed from productList after the merge, so it counts every
                                // item held.
                                mCurrentCount = productList.size
                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(response.error)
                            } else {
                                productAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // Refresh errors are handled by the base subscriber through loadPageView;
                    // load-more errors only mark the adapter and set moreErr.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            productAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        // For instance, a total of 12 with 10 items held means 10 < 12, so the next page is
        // loaded; at 12 held, paging ends.
        if (mCurrentCount >= TOTAL_COUNT) {
            productAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            getDownloadProduct(false)
        }
    }
}
