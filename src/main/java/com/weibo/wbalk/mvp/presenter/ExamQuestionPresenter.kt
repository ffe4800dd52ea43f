/*
 * Requests assigned exam questions for a fragment and shows them: data on success, or the server's
 * error message otherwise. The network call runs on the io scheduler, results arrive on the main
 * thread, and the subscription ends when the fragment is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.mvp.contract.ExamQuestionContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ExamQuestion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class ExamQuestionPresenter @Inject constructor(model: ExamQuestionContract.Model, rootView: ExamQuestionContract.View)
    : BasePresenter<ExamQuestionContract.Model, ExamQuestionContract.View>(model,rootView) {
    @Inject
    lateinit var mRxErrorHandler:RxErrorHandler

    /**
     * type, id and sequence are passed unchanged to the model's assignQuestions; despite this
     * method's name, the result is exam questions.
     */
    fun requestExamWrongCard(type:String,id:Int,sequence:Int){
        mModel.assignQuestions(type,id,sequence).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ExamQuestion>>(mRxErrorHandler) {
                    // Only server-reported results arrive here; thrown errors go to
                    // mRxErrorHandler through the inherited onError.
                    override fun onNext(response: BaseResponse<ExamQuestion>) {
                        if (response.isSuccess) {
                            mRootView.assignQuestions(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }
}
