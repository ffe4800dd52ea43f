/*
 * Loads a paged list of Creative items for the fragment's view and mirrors it into the injected
 * CreativeBlogListAdapter and creativeList. getFavoriteCreative starts over at page 1 on refresh
 * or appends the current page otherwise, giving each item an itemType before it is shown. loadMore
 * uses the server total, the loaded count and a failure flag to decide whether to stop, retry the
 * same page or go to the next one. Requests run on an IO thread, results arrive on the main
 * thread, and the subscription ends when the fragment is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCreativeContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyFavoriteAndPraiseCreativePresenter @Inject constructor(model: MyFavoriteAndPraiseCreativeContract.Model, rootView: MyFavoriteAndPraiseCreativeContract.View):
        BasePresenter<MyFavoriteAndPraiseCreativeContract.Model,MyFavoriteAndPraiseCreativeContract.View>(model,rootView){

    /**
     * Total reported by the server; it is not reset on refresh and changes only when a non-empty
     * page arrives.
     */
    private var TOTAL_COUNT = 0
    private var mCurrentPage = 1
    /**
     * Always taken from creativeList.size, which is why creativeList must hold exactly what the
     * adapter shows.
     */
    private var mCurrentCount = 0
    /**
     * Set only when a load-more fails. loadMore then asks for the same page
     * again instead of moving to the next one.
     */
    private var moreErr = false

    /**
     * Third argument of favoriteCreative; a caller changes it before loading to fetch a different
     * list.
     */
    var type = "myFavorite"

    @Inject
    lateinit var blogListAdapter: CreativeBlogListAdapter

    @Inject
    lateinit var creativeList: MutableList<Creative>

    fun getFavoriteCreative(isPullToRefresh:Boolean){
        // Reset here so that one failed load-more affects only the next page choice in loadMore.
        moreErr = false
        if (isPullToRefresh){
            mCurrentPage = 1
            mCurrentCount = 0
        }

        mModel.favoriteCreative(mCurrentPage, ALKConstants.PAGE_SIZE,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<MutableList<Creative>>>(mRootView.getLoadPageView()){

                    override fun onNext(response: BaseResponse<MutableList<Creative>>) {
                        if (response.isSuccess){
                            // On refresh, an empty result shows the no-data view; on load-more, it
                            // tells the adapter there is nothing more.
                            if (null == response.data || response.data!!.isEmpty()){
                                if (isPullToRefresh){
                                    mRootView.getLoadPageView()?.loadNoData()
                                }else{
                                    blogListAdapter.loadMoreEnd(true)
                                }
                            }else{
                                //开机报头类型判断
                                for (creative in response.data!!){
                                    // Items whose type_first equals this fixed string get TYPE_3
                                    // if video_list has entries and TYPE_8 if it is null or empty.
                                    // Other non-null items take their type from
                                    // ALKUtils.getCreativeBlogType, and null items are skipped.
                                    if (null != creative && "\u5f00\u673a\u62a5\u5934" == creative.type_first){
                                        //开机报头类型判断
                                        if (null != creative.video_list && creative.video_list!!.isNotEmpty()){
                                            creative.itemType = Creative.TYPE_3
                                        }else{
                                            creative.itemType = Creative.TYPE_8
                                        }
                                    }else{
                                        creative?.itemType = ALKUtils.getCreativeBlogType(creative)
                                    }
                                }
                                // Refresh replaces both the adapter data and creativeList and
                                // turns load-more back on; load-more appends to both and closes
                                // the adapter's loading state.
                                if (isPullToRefresh){
                                    blogListAdapter.setNewData(response.data)
                                    creativeList.clear()
                                    creativeList.addAll(response.data!!)
                                    blogListAdapter.setEnableLoadMore(true)
                                }else{
                                    blogListAdapter.addData(response.data!!)
                                    creativeList.addAll(response.data!!)
                                    blogListAdapter.loadMoreComplete()
                                }
                                TOTAL_COUNT = response.total
                                // For example, a total of 12 with pages of 10 gives 10 after page
                                // 1 and 12 after page 2, so loadMore then ends.
                                mCurrentCount = creativeList.size
                                mRootView.hideLoading()
                            }
                        }else{
                            if (isPullToRefresh){
                                mRootView.getLoadPageView()?.loadNoData(response.error)
                            }else{
                                blogListAdapter.loadMoreFail()
                                moreErr = true
                            }
                        }
                    }

                    // On load-more, the error is not shown through the base subscriber; the
                    // adapter shows its failure state and moreErr keeps the page number.
                    override fun onError(t: Throwable) {
                        if (isPullToRefresh) {
                            super.onError(t)
                        } else {
                            blogListAdapter.loadMoreFail()
                            moreErr = true
                        }
                    }
                })
    }

    fun loadMore() {
        if (mCurrentCount >= TOTAL_COUNT) {
            blogListAdapter.loadMoreEnd(true)
        } else {
            // If the previous load-more failed, mCurrentPage still names that page, so it is
            // requested again rather than skipped.
            if (!moreErr){
                mCurrentPage++
            }
            getFavoriteCreative(false)
        }
    }
}
