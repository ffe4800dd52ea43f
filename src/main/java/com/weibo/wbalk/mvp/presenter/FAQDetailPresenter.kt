/*
 * Loads one FAQ answer and submits feedback about it. Each call is a stream from the Model,
 * subscribed on the IO scheduler and observed on the main thread. Detail data goes to
 * showFAQDetail, and the feedback outcome and every server error go to showMessage. Stream errors
 * go to the injected RxErrorHandler, and both subscriptions are bound to the activity's DESTROY
 * event, so they stop delivering once the screen is gone. The two calls share no state and can be
 * made in any order.
 */
package com.weibo.wbalk.mvp.presenter

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.FAQDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class FAQDetailPresenter
@Inject
constructor(model: FAQDetailContract.Model, view: FAQDetailContract.View) : BasePresenter<FAQDetailContract.Model, FAQDetailContract.View>(model, view) {

    // This is a lateinit field, so calling a request method before injection completes would throw
    // an uninitialized-property error.
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * 获取问题详情
     */
    fun requestFAQDetail(topic_id: Int) {
        mModel.faqDetail(topic_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FAQDetail>>(mRxErrorHandler) {
                    // A non-success response leaves the view's detail content untouched and only
                    // shows the error text.
                    override fun onNext(response: BaseResponse<FAQDetail>) {
                        if (response.isSuccess) {
                            mRootView.showFAQDetail(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }

    /**
     * 反馈
     */
    fun requestFeedback(id: Int, content: String?) {
        // This uses the same body shape as the publish request: id plus content, with a null
        // content sent as JSON null.
        val params = JsonObject()
        params.addProperty("id", id)
        params.addProperty("content", content)
        mModel.feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        // Success only shows a thank-you message, and the screen stays open.
                        if (response.isSuccess) {
                            mRootView.showMessage("反馈成功，感谢您的支持")
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }
}
