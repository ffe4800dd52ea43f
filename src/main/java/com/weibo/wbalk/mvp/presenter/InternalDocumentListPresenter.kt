/*
 * Pages through the internal document list for one type and keyword, feeding a load-more adapter
 * and a matching injected list. getInternalDocumentListList starts a fresh query when
 * isPullToRefresh is true and otherwise appends the next page. loadMore decides whether another
 * page exists and which page to ask for. The state the two share is kept in fields: current page,
 * loaded count, server total, last type and keyword, and the load-more error flag. Because of
 * this, loadMore reuses whatever type and keyword the last query used. Requests run on IO, return
 * on the main thread and stop with the fragment's DESTROY event.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.InternalDocumentListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@FragmentScope
class InternalDocumentListPresenter @Inject constructor(model: InternalDocumentListContract.Model, rootView: InternalDocumentListContract.View)
    : BasePresenter<InternalDocumentListContract.Model, InternalDocumentListContract.View>(model, rootView) {

    @Inject
    lateinit var internalDocumentList: MutableList<CaseArticle>

    @Inject
    lateinit var internalDocumentListAdapter: InternalDocumentListAdapter

    /**
     * Server total from the last successful non-empty response, which loadMore compares with
     * mCurrentCount. Both start at 0, so a loadMore before any load ends paging at once.
     */
    private var TOTAL_COUNT: Int = 0
    private var mCurrentCount: Int = 0
    /**
     * 1-based page of the latest request; a refresh resets it to 1 and loadMore increments it.
     */
    private var mCurrentPage: Int = 1

    private var mType: Int = 0
    private var mKeyword: String = ""

    /**
     * Set when a load-more request fails or its response reports failure. It stops loadMore from
     * advancing the page, so the same page is requested again.
     */
    private var moreErr = false


    /**
     * 查询列表
     */
    fun getInternalDocumentListList(isPullToRefresh: Boolean, type: Int, keyword: String) {
        // Cleared on every call, so once a retried load-more succeeds, the next loadMore advances
        // the page again.
        moreErr = false
        mType = type
        mKeyword = keyword

        // A refresh restarts at page 1; a load-more call keeps the page that loadMore has already
        // set.
        if (isPullToRefresh) mCurrentPage = 1
        if (isPullToRefresh) mCurrentCount = 0

        mModel.getDocumentList(mCurrentPage, ALKConstants.PAGE_SIZE, type, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRootView.loadPageView) {
                    override fun onNext(mBaseResponse: BaseResponse<List<CaseArticle>>) {
                        if (mBaseResponse.isSuccess) {
                            val list = mBaseResponse.data
                            if (list == null || list.isEmpty()) {
                                // An empty page during load-more only marks the footer as failed.
                                // moreErr stays false, so the next loadMore moves on to the
                                // following page.
                                if (isPullToRefresh)
                                    mRootView.loadPageView?.loadNoData()
                                else
                                    internalDocumentListAdapter.loadMoreFail()
                            } else {
                                if (isPullToRefresh) {
                                    internalDocumentListAdapter.setNewData(mBaseResponse.data)
                                    internalDocumentList.clear()
                                    internalDocumentList.addAll(list)
                                    internalDocumentListAdapter.setEnableLoadMore(true)
                                } else {
                                    internalDocumentListAdapter.addData(list)
                                    internalDocumentList.addAll(list)
                                    internalDocumentListAdapter.loadMoreComplete()
                                }

                                // Example: a total of 25 with 10 items after page 1 gives
                                // mCurrentCount 10, so loadMore asks for page 2. Once the list
                                // holds 25 or more, loadMore ends paging.
                                TOTAL_COUNT = mBaseResponse.total
                                mCurrentCount = internalDocumentList.size

                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(mBaseResponse.error)
                            } else {
                                internalDocumentListAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // On a refresh, thrown errors go to the base subscriber's handling. During
                    // load-more they only fail the footer and set moreErr, so the same page is
                    // asked for again.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            internalDocumentListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        if (mCurrentCount >= TOTAL_COUNT) {
            internalDocumentListAdapter.loadMoreEnd(true)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            // Reuses the type and keyword of the last query, so new filters only take effect
            // through a refresh call.
            getInternalDocumentListList(false, mType, mKeyword)
        }
    }
}
