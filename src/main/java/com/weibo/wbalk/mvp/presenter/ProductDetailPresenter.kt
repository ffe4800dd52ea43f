/*
 * Loads data for a product detail screen: the product itself, a short list of its cases, and
 * outside-video details for a tapped item. Each request runs on the io thread, delivers on the
 * main thread, and is disposed when the activity is destroyed. The methods share no state besides
 * the injected error handler and can be called in any order. Product detail failures go to the
 * view's load page, case list errors go to mRxErrorHandler, and the video request always answers
 * the view, with null when the video is unavailable.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.mvp.contract.ProductDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ProductDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class ProductDetailPresenter @Inject constructor(model: ProductDetailContract.Model, view: ProductDetailContract.View) :
    BasePresenter<ProductDetailContract.Model, ProductDetailContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * The detail is shown and loading hidden only when the call succeeds with data; otherwise the
     * load page shows no-data with the response's error.
     */
    fun getProductDetail(id: Int) {
        mModel.productDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<ProductDetail>>(
                RxLifecycleUtils.bindUntilEvent<BaseResponse<ProductDetail>>(
                    mRootView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object :
                ALKErrorHandleSubscriber<BaseResponse<ProductDetail>>(mRootView.getLoadPageView()) {

                override fun onNext(response: BaseResponse<ProductDetail>) {
                    if (response.isSuccess && response.getData() != null) {
                        mRootView.showProductDetail(response.getData()!!)
                        mRootView.hideLoading()
                    } else {
                        mRootView.getLoadPageView().loadNoData(response.getError())
                    }

                }
            })
    }

    /**
     * Asks for page 1 with a page size of 3, so at most three cases of this product are shown.
     */
    fun getCaseList(id: Int) {
        val map = HashMap<String, Any>()
        map.put("pg", 1)
        map.put("pz", 3)
        map.put("product", id)
        mModel.getCaseList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<CaseItemInfo>(
                RxLifecycleUtils.bindUntilEvent<CaseItemInfo>(
                    mRootView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object : ErrorHandleSubscriber<CaseItemInfo>(mRxErrorHandler) {

                override fun onNext(response: CaseItemInfo) {
                    if (response.isSuccess) {
                        // Each case is tagged VIDEO or PIC by VideoUtils.isVideo before the list
                        // reaches the view; unsuccessful responses are dropped without telling the
                        // view.
                        for (info: CaseItemInfo in response.getData()!!) {
                            info.itemType =
                                    if (VideoUtils.isVideo(info)) CaseItemInfo.VIDEO else CaseItemInfo.PIC
                        }
                        mRootView.showCaseList(response.data!!)
                    }
                }
            })
    }

    /**
     * The position is passed back with every result, so the view can match the answer to the item
     * that asked for it.
     */
    fun getOutsideVideo(videoId: String, position: Int) {
        mModel.getOutsideVideo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<OutsideVideo>>(
                RxLifecycleUtils.bindUntilEvent<BaseResponse<OutsideVideo>>(
                    mRootView,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {

                override fun onNext(response: BaseResponse<OutsideVideo>) {
                    if (response.isSuccess && response.getData() != null) {
                        var video: OutsideVideo = response.getData()!!
                        // The video is handed over only when its first list entry has at least one
                        // detail; for example, one entry with an empty details list yields null.
                        if (video.list != null && video.list.size > 0 && (video.list[0] as OutsideVideo.ListEntry).details != null && (video.list[0] as OutsideVideo.ListEntry).details.size > 0) {
                            mRootView.playVideoByOutside(video, position)
                        } else {
                            mRootView.playVideoByOutside(null, position)
                        }
                    } else {
                        mRootView.playVideoByOutside(null, position)
                    }
                }

                // Errors also report null, so the view hears back for that position on every path.
                override fun onError(t: Throwable) {
                    mRootView.playVideoByOutside(null, position)
                }
            })
    }
}
