/*
 * Drives a note detail screen with three independent requests: fetch the note, send a praise, and
 * delete it. Each request runs on the io scheduler, is delivered on the main thread and is
 * disposed when the activity is destroyed. The detail fetch reports failures through the view's
 * load page. Praise and delete use ErrorHandleSubscriber with the injected mRxErrorHandler.
 * Successful praise and delete results are also posted on EventBus tags, so other screens can
 * react.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserAction
import com.weibo.wbalk.mvp.model.entity.WeDreamNote

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

@ActivityScope
class PlanetNoteDetailPresenter @Inject constructor(model: PlanetNoteDetailContract.Model, view: PlanetNoteDetailContract.View) :
        BasePresenter<PlanetNoteDetailContract.Model, PlanetNoteDetailContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * On success, response.data is passed to showNoteDetail as is, even if it is null. A
     * non-success response shows the no-data view.
     */
    fun requestPlanetNoteDetail(id: Int) {
        mModel.noteDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamNote>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<WeDreamNote>) {
                        if (response.isSuccess)
                            mRootView.showNoteDetail(response.data)
                        else
                            mRootView.getLoadPageView()?.loadNoData()
                    }
                })
    }

    fun requestPraiseAdd(id: Int, type: String) {
        // A new map is built per call, so concurrent praise requests do not share parameters.
        var map = HashMap<String, Any>()
        map["id"] = id
        map["type"] = type
        mModel.praiseAdd(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserAction>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<UserAction>) {
                        if (response.isSuccess) {
                            // Missing data falls back to action 0 and count 0.
                            mRootView.setLikeView(response.data?.action ?: 0, response.data?.count ?: 0)
                            // 点赞且没有金币奖励时才提示
                            if (response.data?.action == 1 && response.goldList.isNullOrEmpty()) {
                                mRootView.showMessage("点赞成功")
                                EventBus.getDefault().post("", "update_my_fragment")
                            }
                            // Posted on every successful praise response, whatever the action.
                            EventBus.getDefault().post("", "planetNoteLike")
                        }
                    }
                })
    }

    /**
     * A non-success response produces no message and no event. Errors go only to mRxErrorHandler.
     */
    fun requestNoteDelete(id: Int) {
        mModel.noteDelete(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        if (response.isSuccess) {
                            mRootView.showMessage("删除成功!")
                            // Listeners on this tag receive true after a successful deletion.
                            EventBus.getDefault().post(true, "planetNotePublish")
                        }
                    }
                })
    }
}
