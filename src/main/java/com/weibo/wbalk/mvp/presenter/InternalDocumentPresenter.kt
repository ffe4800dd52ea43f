/*
 * Fetches the document categories and passes them to the view: the category list on success, and
 * null on any failure. The request runs on IO, returns on the main thread and is bound to the
 * activity's DESTROY event, with errors routed through the injected RxErrorHandler.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.InternalDocumentContract
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class InternalDocumentPresenter @Inject constructor(model: InternalDocumentContract.Model, rootView: InternalDocumentContract.View)
    : BasePresenter<InternalDocumentContract.Model, InternalDocumentContract.View>(model, rootView) {

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestArticleCategory() {
        mModel
                .getDocumentCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<ArticleCategory>>>(mRxErrorHandler) {

                    override fun onNext(listBaseResponse: BaseResponse<List<ArticleCategory>>) {
                        if (listBaseResponse.isSuccess) {
                            mRootView.showDocumentCategory(listBaseResponse.data)
                        } else {
                            // A response reporting failure and a thrown error both end in
                            // showDocumentCategory(null), so the view has a single path for the
                            // no-categories case.
                            mRootView.showDocumentCategory(null)
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The error handler runs first, and only then is the view told there are
                        // no categories.
                        super.onError(t)
                        mRootView.showDocumentCategory(null)
                    }
                })
    }
}
