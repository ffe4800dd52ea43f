/*
 * Presenter for an activity's hot FAQ list. getFAQList fetches the FAQs on the io scheduler,
 * delivers them on the main thread and disposes the request when the activity reaches DESTROY. A
 * null or empty result shows the no-data state. Otherwise each FAQ gets an item type from its
 * position, the list goes to faqAdapter, the injected faqList is refilled with the same items, and
 * loading is hidden. A non-success response shows the no-data state with the response error.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.HotFAQListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class HotFAQListPresenter @Inject constructor(
        model: HotFAQListContract.Model,
        view: HotFAQListContract.View
) :
        BasePresenter<HotFAQListContract.Model, HotFAQListContract.View>(model, view) {

    @Inject
    lateinit var faqAdapter: HotFAQAdapter

    @Inject
    lateinit var faqList: MutableList<FAQ>

    /**
     * Errors from the request go to ALKErrorHandleSubscriber, which is given the view's
     * loadPageView.
     */
    fun getFAQList() {
        mModel.getFAQList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<FAQ>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<List<FAQ>>) {
                        if (response.isSuccess) {
                            // On null or empty data the adapter and faqList keep their previous
                            // contents.
                            if (response.data == null || response.data?.isEmpty()!!) {
                                mRootView.loadPageView?.loadNoData()
                            } else {
                                // first item, next two items and the rest each get their own item type
                                response.data?.forEachIndexed { index, faq ->
                                    when (index) {
                                        // For five items the types come out as TOP1, TOP2_3,
                                        // TOP2_3, NORMAL, NORMAL.
                                        0 -> faq?.itemType = FAQ.TOP1
                                        1, 2 -> faq?.itemType = FAQ.TOP2_3
                                        else -> faq?.itemType = FAQ.NORMAL
                                    }
                                }
                                // Item types are assigned before the adapter receives the list, so
                                // every item already carries its type.
                                faqAdapter.setNewData(response.data)
                                faqList.clear()
                                // faqList is cleared first, so repeated loads replace its contents
                                // instead of appending duplicates.
                                faqList.addAll(response.data!!)
                                mRootView.hideLoading()
                            }
                        } else {
                            // The response error is shown in place of the list.
                            mRootView.loadPageView?.loadNoData(response.error)
                        }
                    }
                });
    }
}
