/*
 * Sends a new question and loads the question categories for the ask-question screen. Each call is
 * a stream from the Model that runs on the IO scheduler and reports back on the main thread.
 * Results, messages and the request to close go to the View, and stream errors go to the injected
 * RxErrorHandler. Each subscription is disposed when the activity is destroyed, so no result
 * reaches a destroyed view.
 */
package com.weibo.wbalk.mvp.presenter

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class FAQAskQuestionPresenter
@Inject
constructor(model: FAQAskQuestionContract.Model, view: FAQAskQuestionContract.View) : BasePresenter<FAQAskQuestionContract.Model, FAQAskQuestionContract.View>(model, view) {

    // Field-injected after construction, so it must be set before either request method runs,
    // because both subscribers are built with it.
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * 提交问题
     */
    fun requestPublish(id: Int, content: String?) {
        // The request body is a JSON object holding id and content; Gson stores a null content as
        // JSON null.
        val params = JsonObject()
        params.addProperty("id", id)
        params.addProperty("content", content)
        // hideLoading sits in doFinally, so the loading state ends on success, on failure or on
        // disposal, including when the activity is destroyed mid-request.
        mModel.publish(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        // Only a successful response closes the screen; otherwise the server's
                        // error text is shown and the screen stays open.
                        if (response.isSuccess) {
                            mRootView.showMessage("提交成功")
                            mRootView.killMyself()
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }

    /**
     * 获取问题分类
     */
    fun requestTopicList() {
        // The categories are passed to the view as received; nothing here hides a loading
        // indicator.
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
