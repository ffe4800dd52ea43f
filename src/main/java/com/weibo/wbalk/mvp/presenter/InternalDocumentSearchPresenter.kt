/*
 * Fetches the document category list from the model on an IO thread and hands it to the view on
 * the main thread. The subscription is dropped when the activity reaches DESTROY. The view gets
 * the list on success and null on either a failed response or a stream error, so one callback
 * covers both outcomes.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.InternalDocumentSearchContract
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class InternalDocumentSearchPresenter
@Inject constructor(model: InternalDocumentSearchContract.Model, view: InternalDocumentSearchContract.View) : BasePresenter<InternalDocumentSearchContract.Model, InternalDocumentSearchContract.View>(model, view) {
    // Injected after construction and passed to the subscriber, so it must be set before
    // requestArticleCategory is called.
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * 请求文档分类，失败时以 null 通知页面
     */
    fun requestArticleCategory() {
        mModel.getDocumentCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<ArticleCategory>>>(mRxErrorHandler) {
                    override fun onNext(listBaseResponse: BaseResponse<List<ArticleCategory>>) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView!!.showDocumentCategory(listBaseResponse.getData())
                        } else {
                            mRootView!!.showDocumentCategory(null)
                        }
                    }

                    override fun onError(t: Throwable) {
                        // The base handler reports the throwable first, and the view still gets
                        // null so it can leave its waiting state.
                        super.onError(t)
                        mRootView!!.showDocumentCategory(null)
                    }
                })
    }
}
