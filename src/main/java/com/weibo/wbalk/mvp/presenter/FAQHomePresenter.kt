/*
 * Feeds the FAQ home screen from three independent requests: entry points, hot questions and
 * question categories. Each method takes a stream from the Model, subscribes on the IO scheduler,
 * observes on the main thread and binds to the activity's DESTROY event, so responses that arrive
 * after the screen is destroyed are dropped. The presenter keeps no state of its own between
 * calls. The methods can therefore run in any order or repeatedly, and each response updates only
 * its own part of the view. Server-side failures show the response's error text, and stream errors
 * go to the injected RxErrorHandler.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.FAQHomeContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQStart
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class FAQHomePresenter
@Inject
constructor(model: FAQHomeContract.Model, view: FAQHomeContract.View) : BasePresenter<FAQHomeContract.Model, FAQHomeContract.View>(model, view) {

    // This must be injected before any request method runs, since every subscriber below is built
    // with it.
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * 获取入口列表
     */
    fun requestFAQStart() {
        mModel.faqStart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FAQStart>>(mRxErrorHandler) {
                    // Success or failure is decided by response.isSuccess, not by whether any data
                    // is present.
                    override fun onNext(response: BaseResponse<FAQStart>) {
                        if (response.isSuccess) {
                            mRootView.showFAQStart(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }

    /**
     * 获取热门问答列表
     */
    fun requestHotList() {
        mModel.hotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<FAQ>>>(mRxErrorHandler) {
                    // The whole hot list arrives in one response, and no page or size is sent.
                    override fun onNext(response: BaseResponse<List<FAQ>>) {
                        if (response.isSuccess) {
                            mRootView.showHot(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }

    /**
     * 获取提问分类列表
     */
    fun requestTopicList() {
        // This is the same categories request as on the ask-question screen, routed to this
        // screen's showTopic.
        mModel.getTopicList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<FAQTopic>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<List<FAQTopic>>) {
                        if (response.isSuccess) {
                            mRootView.showTopic(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }
}
