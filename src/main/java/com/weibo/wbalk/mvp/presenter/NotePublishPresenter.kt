/*
 * Sends note publish and edit requests and loads the topic list and planet-belong data for a note
 * editing screen, handing each result to the view. Every request runs on the IO scheduler,
 * delivers on the main thread and is unbound when the activity is destroyed, so no callback
 * reaches a destroyed view. Publishing and editing both post true under the "planetNotePublish"
 * tag on the EventBus before closing the screen, so listeners can react to either. Errors thrown
 * by any request go to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.weibo.wbalk.mvp.presenter

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.NotePublishContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import javax.inject.Inject

@ActivityScope
class NotePublishPresenter @Inject constructor(model: NotePublishContract.Model, view: NotePublishContract.View) :
    BasePresenter<NotePublishContract.Model, NotePublishContract.View>(model, view) {

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestNotePublish(topic_id: Int, content: String?) {
        val mObject = JsonObject().apply {
            addProperty("topic_id", topic_id)
            addProperty("content", content)
        }
        mModel.notePublish(mObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<Any>) {
                    if (response.isSuccess) {
                        // The message, publishState and the EventBus post all run before
                        // killMyself closes the screen, so each of them still reaches a live view.
                        mRootView.showMessage("发布成功")
                        mRootView.publishState(true)
                        EventBus.getDefault().post(true, "planetNotePublish")
                        mRootView.killMyself()
                    } else {
                        // A failed response keeps the screen open and shows the response's error
                        // text.
                        mRootView.showMessage(response.error)
                    }
                }
            })
    }

    fun requestTopicList() {
        // The topic list is shown only when it is non-null and non-empty; an empty list or an
        // unsuccessful response leaves the view unchanged. There is no doFinally here, so this
        // request never hides the loading view.
        mModel.topicList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamNoteTopic>>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<List<WeDreamNoteTopic>>) {
                    if (response.isSuccess) {
                        if (!response.data.isNullOrEmpty()) {
                            mRootView.showTopicList(response.data)
                        }
                    }
                }
            })
    }

    fun requestNoteEdit(id: Int, topic_id: Int, content: String?) {
        // Same fields as the publish body plus the note id; on success it posts the same EventBus
        // tag as publishing but does not call publishState.
        val mObject = JsonObject().apply {
            addProperty("id", id)
            addProperty("topic_id", topic_id)
            addProperty("content", content)
        }
        mModel.noteEdit(mObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<Any>) {
                    if (response.isSuccess) {
                        mRootView.showMessage("编辑成功!")
                        EventBus.getDefault().post(true, "planetNotePublish")
                        mRootView.killMyself()
                    }
                }
            })
    }

    fun requestPlanetBelong() {
        // Like the topic list, this request has no doFinally and reacts only to a successful
        // response.
        mModel.planetBelong()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<WeDreamPlanetBelong>>(mRxErrorHandler) {
                override fun onNext(response: BaseResponse<WeDreamPlanetBelong>) {
                    if (response.isSuccess) {
                        mRootView.showPlanetBelong(response.data)
                    }
                }
            })
    }
}
