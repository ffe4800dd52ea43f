/*
 * Fetches the exam wrong-answer card for an activity and passes it to the view: data on success,
 * or the server's error message otherwise. Work runs on the io scheduler and results arrive on the
 * main thread.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.ExamNewContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ExamNewPresenter @Inject constructor(model: ExamNewContract.Model, rootView: ExamNewContract.View)
    : BasePresenter<ExamNewContract.Model, ExamNewContract.View>(model,rootView) {

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * The request is unsubscribed when the activity is destroyed, so a late response never reaches
     * a dead view.
     */
    fun requestExamWrongCard(){
        mModel.examWrongCard().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<WeDreamWrongCard>>(mRxErrorHandler) {
                    // Network failures reach onError, which this subscriber does not override, so
                    // they go to mRxErrorHandler.
                    override fun onNext(response: BaseResponse<WeDreamWrongCard>) {
                        if (response.isSuccess) {
                            mRootView.showWrongCard(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }
}
