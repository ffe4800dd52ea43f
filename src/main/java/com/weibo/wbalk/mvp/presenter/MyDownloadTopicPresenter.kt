/*
 * Loads pages of CaseTopic items from the model and shows them through an injected list adapter,
 * keeping an injected list of the same items beside it. A call with true restarts paging and
 * replaces the contents, while loadMore either closes the list or asks for the next page, or the
 * same page again after a failure. Both paths share the page number, the loaded count, the server
 * total and the error flag, so results must be applied in request order. Each request runs on the
 * io scheduler and is delivered on the main thread.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.MyDownloadTopicContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyDownloadTopicPresenter @Inject constructor(model: MyDownloadTopicContract.Model, rootView: MyDownloadTopicContract.View)
    : BasePresenter<MyDownloadTopicContract.Model, MyDownloadTopicContract.View>(model, rootView){

    /**
     * Both injected fields are lateinit, so they can be used only after injection has filled them.
     */
    @Inject
    lateinit var topicAdapter: MarketingTopicListAdapter
    /**
     * Holds the same items as the adapter, and its size becomes mCurrentCount.
     */
    @Inject
    lateinit var topicList: MutableList<CaseTopic>
    private var mCurrentCount: Int = 0//当前数据条数
    private var TOTAL_COUNT: Int = 0//服务器返回的总条数
    /**
     * Set after a failed load-more so that loadMore asks for the same page again instead of moving
     * on.
     */
    private var moreErr: Boolean = false
    private var mCurrentPage: Int = 1//页码

    fun getDownloadTopic(isPullToRefresh: Boolean) {
        // Cleared at the start of every request, so only the latest load-more result decides the
        // next page.
        moreErr = false
        if (isPullToRefresh) {
            // Refresh restarts paging, but TOTAL_COUNT keeps its old value until the response
            // replaces it.
            mCurrentPage = 1
            mCurrentCount = 0
        }

        // The subscription ends when the fragment is destroyed, so no callback reaches a destroyed
        // view.
        mModel
                .downloadTopic(mCurrentPage,ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        RxLifecycleUtils.bindUntilEvent(
                                mRootView,
                                FragmentEvent.DESTROY
                        )
                )
                .subscribe(object :
                        ALKErrorHandleSubscriber<BaseResponse<MutableList<CaseTopic>>>
                        (mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<MutableList<CaseTopic>>) {
                        if (response.isSuccess) {
//                             如果数据为空
                            if (response.data.isNullOrEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.loadPageView?.loadNoData()
                                } else {
                                    // An empty load-more page leaves moreErr false, so the next
                                    // loadMore moves to the following page.
                                    topicAdapter.loadMoreFail()
                                }
                            } else {

                                if (isPullToRefresh) {
                                    topicAdapter.setNewData(response.data)
                                    topicList.clear()
                                    topicList.addAll(response.data!!)
                                    topicAdapter.setEnableLoadMore(true)
                                } else {
                                    topicAdapter.addData(response.data!!)
                                    topicList.addAll(response.data!!)
                                    topicAdapter.loadMoreComplete()
                                }
                                // For example, two pages of 20 give mCurrentCount 40, and with a
                                // total of 45 loadMore still asks for page 3.
                                TOTAL_COUNT = response.total
                                mCurrentCount = topicList.size
                                mRootView.hideLoading()
                            }
                        } else {
                            if (isPullToRefresh) {
                                mRootView.loadPageView?.loadNoData(response.error)
                            } else {
                                topicAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // A refresh error goes to the base subscriber's handling of loadPageView,
                    // while a load-more error only marks the page for retry.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            topicAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        if (mCurrentCount >= TOTAL_COUNT) {
            topicAdapter.loadMoreEnd(true)
        } else {
            // If page 2 failed, moreErr is true and page 2 is requested again, and the new request
            // then clears the flag.
            if (!moreErr) mCurrentPage++
            getDownloadTopic(false)
        }
    }
}
