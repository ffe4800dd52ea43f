/*
 * Backs a creative detail screen with four independent requests: the detail itself, an external
 * video lookup, adding a favorite and fetching a share link. Each request runs on the IO
 * scheduler, delivers its result on the main thread and stays bound until the activity's DESTROY
 * event. Only the detail request reports errors through the view's load page. The other three use
 * the injected RxErrorHandler, so that field must be set before they are called. Results go back
 * through the view's callbacks; no request state is kept between calls.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativeVideo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.UserAction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

@ActivityScope
class CreativeBlogDetailPresenter @Inject constructor(model: CreativeBlogDetailContract.Model, rootView: CreativeBlogDetailContract.View)
    : BasePresenter<CreativeBlogDetailContract.Model, CreativeBlogDetailContract.View>(model, rootView) {
    /**
     * Field-injected after construction; getOutsideVideo, requestFavoriteAdd and getShareUrl hand
     * it to their subscribers.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * On success, the data is given to showCreativeDetail as it is, even if null. A server error
     * is shown on the load page with its message.
     */
    fun requestCreativeDetail(id: String) {
       mModel.getCreativeDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
               .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<CreativeDetail>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<CreativeDetail>) {
                        if (response.isSuccess()) {
                            mRootView.showCreativeDetail(response.getData())
                        } else {
                            mRootView.loadPageView?.loadNoData(response.getError())
                        }
                    }
                })
    }

    /**
     * playVideoByOutside is called on a successful response and also on an error, with null
     * standing for "no usable video".
     */
    fun getOutsideVideo(videoId: String?,creativeVideo: CreativeVideo?) {
        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<OutsideVideo>) {
                        // A response counts as usable only if it succeeded and its list's first
                        // entry has non-empty details. A list whose first entry has empty details
                        // yields null.
                        if (response.isSuccess() && null != response.getData() && null != response.getData()?.getList() && !response.getData()?.getList()!!.isEmpty()
                                && null != response.getData()?.getList()!!.get(0).getDetails() && !response.getData()?.getList()!!.get(0).getDetails()!!.isEmpty()) {
                            //有数据
                            mRootView.playVideoByOutside(response.getData(),creativeVideo)
                        } else {
                            //无数据
                            mRootView.playVideoByOutside(null,creativeVideo)
                        }
                    }

                    // After the shared error handling runs, the view is still called with null so
                    // it can fall back.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        //请求失败
                        mRootView.playVideoByOutside(null,creativeVideo)
                    }
                })
    }

    fun requestFavoriteAdd(id: Int,type: String) {
        // The request body carries the id under "id" and the type under "type".
        var map = HashMap<String, Any>()
        map["id"]=id
        map["type"]=type
        mModel.favoriteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserAction>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<UserAction>) {
                        if (response.isSuccess()) {
                            // The collect view is updated with whatever action the server returns.
                            response.getData()?.let { mRootView.setCollectView(it.getAction()) }
                            // The message and event need action 1 and a gold list that is null or
                            // empty. For a null gold list, null != false is true, so that counts
                            // as empty.
                            if (response.getData()?.getAction() == 1 && (response.getGoldList()?.isEmpty() != false)) {
                                mRootView.showMessage("收藏成功")
                                // Posts an empty string under the tag "update_my_fragment".
                                EventBus.getDefault().post("","update_my_fragment")
                            }
                        }
                    }
                })
    }

    fun getShareUrl(type: String,id: Int,shareMedia: SHARE_MEDIA) {
        // The first subscribeOn runs the request on IO, while the later subscribeOn(main) makes
        // showProcess in doOnSubscribe run on the main thread. The progress indicator is hidden
        // here only when the request fails or errors.
        mModel.getShareUrl(type,id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> { mRootView.showProcess() })
                .subscribeOn(AndroidSchedulers.mainThread()) //指定的是上面 doOnSubscribe()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ShareUrl>>(mRxErrorHandler) {
                    // On success the share data and the chosen medium go to the view, and hiding
                    // the progress is left to the view's share.
                    override fun onNext(listBaseResponse: BaseResponse<ShareUrl>) {
                        if (listBaseResponse.isSuccess()) {
                            //分享
                            mRootView.share(listBaseResponse.getData(),shareMedia)
                        } else {
                            mRootView.hideProcess()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.hideProcess()
                    }
                })
    }
}
