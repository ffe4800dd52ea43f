/*
 * Fetches the article categories on request and hands them to the view, showing the no-data state
 * with the server's error when the response is not a success. The request runs on an IO thread,
 * delivers on the main thread and is dropped when the activity is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.ArticleContract
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class ArticlePresenter @Inject constructor(model: ArticleContract.Model, rootView: ArticleContract.View) : BasePresenter<ArticleContract.Model, ArticleContract.View>(model, rootView) {
    fun requestArticleCategory() {
        mModel.getArticleCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<ArticleCategory>>>(mRootView.loadPageView) {
                    override fun onNext(t: BaseResponse<List<ArticleCategory>>) {
                        // On success the data goes to the view without a null or empty check and
                        // the loading indicator is hidden; thrown errors fall to
                        // ALKErrorHandleSubscriber's own onError, since it is not overridden here.
                        if (t.isSuccess){
                            mRootView.showArticleCategory(t.data)
                            mRootView.hideLoading()
                        } else{
                            mRootView.loadPageView?.loadNoData(t.error)
                        }
                    }
                })
    }
}
