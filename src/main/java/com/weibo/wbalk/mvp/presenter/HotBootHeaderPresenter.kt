/*
 * Presenter for a fragment header that loads pinned ad creatives, reads the total count of
 * original creatives and looks up outside video data for playback. getHotAD posts the first
 * creative's picture or video cover URL on EventBus under the tag "hotADTopPic". It then sets each
 * creative's item type and fills both the adapter and the injected creativeList.
 * getCreativePicList only passes the response total to the view. getOutsideVideo uses
 * videoRequestMap to allow one pending request per play position, and it clears that entry on
 * success or error. Every request runs on the io scheduler, delivers on the main thread and is
 * disposed when the fragment reaches DESTROY.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.HotBootHeaderContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus

/**
 * 热投header部分 prensenter层
 * presenter层与View关联 model层与http请求关联
 */
@FragmentScope
class HotBootHeaderPresenter @Inject constructor(
        model: HotBootHeaderContract.Model,
        view: HotBootHeaderContract.View
) :
        BasePresenter<HotBootHeaderContract.Model, HotBootHeaderContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    @Inject
    lateinit var creativeList: MutableList<Creative>
    @Inject
    lateinit var hotBootHeaderAdapter: HotBootHeaderAdapter

    /**
     * Keys are play positions and values are request start times; a key exists only while a
     * request for that position is pending.
     */
    var videoRequestMap = HashMap<Int, Long>()

    //获取置顶广告图片
    fun getHotAD() {
        mModel.getHotAD(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<MutableList<Creative>>>(mRootView.loadPageView) {
                    override fun onNext(response: BaseResponse<MutableList<Creative>>) {
                        if (response.isSuccess) {
                            // A null or empty list shows the no-data state and leaves the adapter
                            // and creativeList as they were.
                            if (response.data == null || response.data?.isEmpty()!!) {
                                mRootView.loadPageView?.loadNoData()
                            } else {//有数据
                                // Only the first creative sets the top picture: its first
                                // picture's bmiddle URL wins, then its first video's cover URL,
                                // and if it has neither, nothing is posted.
                                if (response.data?.get(0)?.pic_list != null && response.data?.get(0)?.pic_list?.isNotEmpty()!!) { //置顶广告是图片
                                    EventBus.getDefault().post(response.data?.get(0)?.pic_list?.get(0)?.bmiddle?.url, "hotADTopPic")
                                } else if (response.data?.get(0)?.video_list != null && response.data?.get(0)?.video_list?.isNotEmpty()!!) { //置顶广告是视频
                                    EventBus.getDefault().post(response.data?.get(0)?.video_list?.get(0)?.cover?.url, "hotADTopPic")
                                }

                                // A creative with at least one video becomes TYPE_3 and any other
                                // becomes TYPE_8; types are set before setNewData so the adapter
                                // receives typed items.
                                for (creative in response.data!!) {
                                    if (creative?.video_list != null && creative?.video_list?.isNotEmpty()!!) {
                                        creative?.itemType = Creative.TYPE_3
                                    } else {
                                        creative?.itemType = Creative.TYPE_8
                                    }
                                }
                                // The adapter takes the response list itself, while creativeList
                                // is cleared and refilled with the same elements, so after a load
                                // both hold the same creatives.
                                hotBootHeaderAdapter.setNewData(response.data)
                                creativeList.clear()
                                creativeList.addAll(response.data!!)
                                mRootView.hideLoading()
                            }
                        } else {
                            // A non-success response passes its error to the no-data state instead
                            // of the list.
                            mRootView.loadPageView?.loadNoData(response.error)
                        }
                    }
                })
    }

    //获取原始创意图的数量
    fun getCreativePicList() {
        val map = HashMap<String, Any>()
        map["pg"] = 1
        map["pz"] = 1
        //tab 原始创意 ：其他：2
        map["tab"] = 2
        // Failures go to mRxErrorHandler and leave the view unchanged; a non-success response is
        // also ignored.
        mModel.getCreativeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<MutableList<Creative>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<MutableList<Creative>>) {
                        if (response.isSuccess) {
                            // Only response.total is used; the returned items are discarded.
                            mRootView.showCreativePicListSize(response.total)
                        }
                    }
                })
    }

    /**
     *调用外部视频
     */
    fun getOutsideVideo(videoId: String?, playPosition: Int) {
        // A repeat call for a position that is still pending returns at once, so two quick taps on
        // position 3 start a single request.
        if (videoRequestMap.get(playPosition) != null) {
            return
        }
        videoRequestMap.put(playPosition, System.currentTimeMillis())
        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<OutsideVideo>) {
                        if (response.isSuccess && response.data != null) {
                            // Data is passed on only when the list is non-empty and its first
                            // entry has non-empty details; otherwise null tells the view there is
                            // nothing playable.
                            if (response.data?.list != null && response.data?.list!!.isNotEmpty() && response.data?.list!!.get(0)?.details != null && response.data?.list!!.get(0)?.details!!.isNotEmpty()) {
                                mRootView.playVideoByOutside(response.data, playPosition)
                            } else {
                                mRootView.playVideoByOutside(null, playPosition)
                            }
                        } else {
                            mRootView.playVideoByOutside(null, playPosition)
                        }
                        // Clearing the key after delivery lets a later call for the same position
                        // send a new request.
                        videoRequestMap.remove(playPosition)
                    }

                    override fun onError(t: Throwable) {
                        // The base subscriber handles the error first; the key is then cleared and
                        // null is delivered, so the view still gets a result for that position.
                        super.onError(t)
                        videoRequestMap.remove(playPosition)
                        mRootView.playVideoByOutside(null, playPosition)
                    }
                })
    }
}
