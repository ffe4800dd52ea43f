/*
 * Drives a paged FAQ list for one topic and category, and also fetches that topic's detail and its
 * category filter. Each request runs on an IO thread, reports on the main thread and is dropped
 * when the activity is destroyed. getFAQList fills both the injected adapter and faqList, and
 * records the server total and the loaded count. loadMore compares those two counts to decide
 * whether to stop or fetch the next page. It reuses the topic and category from the last
 * getFAQList call, so getFAQList must run once before loadMore.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.FAQTopicContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQFilter
import com.weibo.wbalk.mvp.model.entity.FAQTopicDetail
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class FAQTopicPresenter @Inject
constructor(model: FAQTopicContract.Model, rootView: FAQTopicContract.View) :
    BasePresenter<FAQTopicContract.Model, FAQTopicContract.View>(model, rootView) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    @Inject
    lateinit var faqAdapter: FAQTopicAdapter

    @Inject
    lateinit var faqList: MutableList<FAQ>

    // Number of FAQs now held in faqList, updated after each successful non-empty page and
    // compared with TOTAL_COUNT in loadMore.
    private var mCurrentCount: Int = 0

    // Server-reported total for the current filters, taken from response.total; both counts start
    // at 0, so a loadMore before any successful load ends paging at once.
    private var TOTAL_COUNT: Int = 0

    // Page last requested by load-more, counted from 1.
    private var mCurrentPage = 1

    private var moreErr = false

    // Remembered so loadMore can fetch further pages with the same filters.
    private var topicId: Int = 0

    private var categoryId: Int = 0


    // Pull-to-refresh requests page 1, and paging restarts there once it succeeds. Load-more reuses
    // mCurrentPage, which loadMore has already advanced. The page size is fixed at 10.
    fun getFAQList(isPullToRefresh: Boolean, topic_id: Int, category_id: Int) {
        // Cleared on every request. Only a failed load-more sets it again.
        moreErr = false
        topicId = topic_id
        categoryId = category_id
        mModel.getFAQList(topic_id, category_id, if (isPullToRefresh) 1 else mCurrentPage, ALKConstants.PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<List<FAQ>>>(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<FAQ>>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<List<FAQ>>) {
                    if (response.isSuccess()) {
                        // An empty first page clears the list, but an empty later page only closes
                        // the loading footer and leaves the counts as they were.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            if (isPullToRefresh) {
                                faqAdapter.setNewData(ArrayList<FAQ>())
                                mRootView.showMessage("暂无数据")
                            } else {
                                faqAdapter.loadMoreComplete()
                            }
                        } else {
                            if (isPullToRefresh) {
                                // Resetting the page here rather than when the request is sent
                                // keeps the old page number if the refresh fails; load-more is
                                // turned back on for the fresh list.
                                mCurrentPage = 1
                                faqAdapter.setNewData(response.getData())
                                faqList.clear()
                                faqList.addAll(response.getData())
                                faqAdapter.setEnableLoadMore(true)
                            } else {
                                faqAdapter.addData(response.getData())
                                faqList.addAll(response.getData())
                                faqAdapter.loadMoreComplete()
                            }
                            // Example: a total of 25 with pages of 10, 10 and 5 gives
                            // mCurrentCount 25 after the third page, so the next loadMore calls
                            // loadMoreEnd.
                            TOTAL_COUNT = response.total
                            mCurrentCount = faqList.size
                        }
                    } else {
                        // A failed refresh keeps the current list and only shows the server's
                        // error text.
                        if (isPullToRefresh) {
                            mRootView.showMessage(response.error)
                        } else {
                            faqAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                }

                // super.onError hands the error to the RxErrorHandler; only a load-more also marks
                // the footer as failed and flags the retry.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (!isPullToRefresh) {
                        faqAdapter.loadMoreFail()
                        moreErr = true
                    }
                }
            })
    }

    fun loadMore() {
        if (mCurrentCount >= TOTAL_COUNT) {
            faqAdapter.loadMoreEnd(true)
        } else {
            // After a failure the page number is not advanced, so the same page is requested
            // again; moreErr is cleared when that request starts.
            if (!moreErr) {
                mCurrentPage += 1
            }
            getFAQList(false, topicId, categoryId)
        }
    }

    // Errors and loading states go to the view's loadPageView through ALKErrorHandleSubscriber,
    // and a non-success reply shows its error as the no-data state.
    fun getTopicDetail(id: Int) {
        mModel.faqTopicDetail(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<FAQTopicDetail>>(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<FAQTopicDetail>>(mRootView.loadPageView) {
                override fun onNext(response: BaseResponse<FAQTopicDetail>) {
                    if (response.isSuccess()) {
                        mRootView.showTopicDetail(response.data)
                    } else {
                        mRootView.loadPageView?.loadNoData(response.error)
                    }
                }
            })
    }

    // Errors go to the shared RxErrorHandler, and a non-success reply is shown as a message.
    fun getFAQCategory(id: Int) {
        mModel.getCategoryList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<FAQFilter>>(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<FAQFilter>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<FAQFilter>) {
                    if (response.isSuccess()) {
                        mRootView.showCategory(response.data)
                    } else {
                        mRootView.showMessage(response.error)
                    }
                }
            })
    }
}
