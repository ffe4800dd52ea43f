/*
 * Loads the hot creative feed into the injected adapter and list, fetches a total count for a
 * picture list, and resolves outside videos for playback positions. Each request runs on an IO
 * thread, reports on the main thread and is dropped when the fragment is destroyed. The feed
 * reports empty or failed states through the view's loadPageView, while the other two calls send
 * errors to RxErrorHandler. videoRequestMap holds one entry per position with a video request in
 * flight. Both outcomes of that request remove the entry, so the position can be requested again.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.contract.HotBlogContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@FragmentScope
class HotBlogPresenter @Inject
constructor(model: HotBlogContract.Model, rootView: HotBlogContract.View) :
    BasePresenter<HotBlogContract.Model, HotBlogContract.View>(model, rootView) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    @Inject
    lateinit var hotBlogList: MutableList<Creative>

    @Inject
    lateinit var hotBlogAdapter: HotBlogAdapter

    // Keys are play positions with a pending request; the stored value is the time that request
    // was sent.
    private var videoRequestMap: HashMap<Int, Long> = HashMap()


    fun getCreativeBlogListList() {
        mModel.getHotAD(2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<List<Creative>>>(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object :
                ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.loadPageView) {
                override fun onNext(response: BaseResponse<List<Creative>>) {
                    if (response.isSuccess()) {
                        if (response.getData() == null || response.getData().isEmpty()) {
                            mRootView.loadPageView?.loadNoData()
                        } else {
                            // Each item's type is set from ALKUtils.getCreativeBlogType before the
                            // adapter receives the list, so every row already carries its type
                            // when it is shown.
                            for (creative in response.getData()) {
                                creative?.itemType = ALKUtils.getCreativeBlogType(creative)
                            }
                            // The adapter and hotBlogList get the same items; the list is cleared
                            // first so it mirrors only this response.
                            hotBlogAdapter.setNewData(response.getData())
                            hotBlogList.clear()
                            hotBlogList.addAll(response.getData())
                            mRootView.hideLoading()
                        }
                    } else {
                        mRootView.loadPageView?.loadNoData(response.error)
                    }

                }
            })

    }

    fun getCreativePicList() {
        // Requests with pg, pz and tab all set to 1; only the reply's total is used, and it is
        // passed to the view as the list size.
        val map = HashMap<String, Any>()
        map["pg"] = 1
        map["pz"] = 1
        map["tab"] = 1
        mModel.getCreativeList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<List<Creative>>>(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<List<Creative>>) {
                    if (response.isSuccess()) {
                        mRootView.showCreativePicListSize(response.total)
                    }
                }
            })
    }

    fun getOutsideVideo(videoId: String?, playPosition: Int) {
        // A second call for a position whose request is still pending is ignored.
        if (videoRequestMap.get(playPosition) != null) {
            return
        }
        videoRequestMap[playPosition] = System.currentTimeMillis()
        mModel.getOutsideVideo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseResponse<OutsideVideo>>(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<OutsideVideo>) {
                    // The data is passed on only when its list has a first entry with non-empty
                    // details; anything else, including a non-success reply, reaches the view as
                    // null so it can handle the missing video.
                    if (response.isSuccess() && response.data != null && response.data?.list != null && response.data?.list!!.isNotEmpty() && response.data?.list!![0]?.details != null &&
                        response.data?.list!![0]?.details!!.isNotEmpty()
                    ) {
                        mRootView.playVideoByOutside(response.data, playPosition)
                    } else {
                        mRootView.playVideoByOutside(null, playPosition)
                    }
                    // Cleared after the view has been told, whatever the result was.
                    videoRequestMap.remove(playPosition)
                }

                // Errors also clear the entry and report null, so the view still gets an answer
                // for that position.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    videoRequestMap.remove(playPosition)
                    mRootView.playVideoByOutside(null, playPosition)
                }
            })
    }
}
