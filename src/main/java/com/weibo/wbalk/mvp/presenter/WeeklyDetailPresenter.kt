/*
 * Loads and updates a weekly-report screen by fetching from the model and handing results to the
 * view. Each request method runs its model call on the io scheduler, delivers results on the main
 * thread, ties the chain to the activity's DESTROY event, and subscribes with an
 * ErrorHandleSubscriber backed by the injected RxErrorHandler. Success shows data or changes view
 * state, and a non-success response shows response.error as a message. Two pieces of state outlive
 * a single call: the email-code countdown, which onDestroy cancels, and a map of play positions
 * that blocks duplicate video lookups while one is pending.
 */
package com.weibo.wbalk.mvp.presenter

import android.os.CountDownTimer
import android.widget.TextView
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.contract.WeeklyDetailContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.Weekly
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail
import com.weibo.wbalk.mvp.model.entity.WeeklySubscription
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WeeklyDetailPresenter @Inject constructor(model: WeeklyDetailContract.Model, view: WeeklyDetailContract.View) : BasePresenter<WeeklyDetailContract.Model, WeeklyDetailContract.View>(model, view) {
    /**
     * Passed to every subscriber in this class, so stream errors from all requests are reported
     * through this one handler before any onError override runs.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * Holds the countdown started after a successful email-code send, so onDestroy can stop it.
     */
    private var mEmailCodeTimer: CountDownTimer? = null

    /**
     * Cancelling before super stops further onTick/onFinish calls from writing to the TextView
     * after the presenter is torn down.
     */
    override fun onDestroy() {
        mEmailCodeTimer?.cancel()
        mEmailCodeTimer = null
        super.onDestroy()
    }

    /**
     * doFinally comes after observeOn, so when the stream completes or fails, hideLoading runs on
     * the main thread.
     */
    fun requestWeeklyDetail(id: Int) {
        val observable: Observable<BaseResponse<WeeklyDetail>> = mModel!!.getWeeklyDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView!!.hideLoading()
                    }
                })!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<WeeklyDetail>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<WeeklyDetail>) {
                // A successful response with null data counts as no data and shows the
                // load_no_data string, not an empty view.
                if (response.isSuccess) {
                    if (response.data == null) {
                        mRootView!!.showMessage(ArmsUtils.getString(mRootView!!.activity, R.string.load_no_data))
                    } else {
                        mRootView!!.refreshView(response.data)
                    }
                } else {
                    mRootView!!.showMessage(response.error)
                }
            }
        })
    }

    /**
     * Unlike the detail request, an empty list is treated the same as a null one, so
     * showWeeklyList only ever receives a non-empty list.
     */
    fun requestWeeklyList() {
        val observable: Observable<BaseResponse<List<Weekly>>> = mModel!!.getWeeklyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<Weekly>>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<List<Weekly>>) {
                if (response.isSuccess) {
                    if (response.data == null || response.data!!.isEmpty()) {
                        mRootView!!.showMessage(ArmsUtils.getString(mRootView!!.activity, R.string.load_no_data))
                    } else {
                        mRootView!!.showWeeklyList(response.data)
                    }
                } else {
                    mRootView!!.showMessage(response.error)
                }
            }
        })
    }

    /**
     * Fetches the current subscription state, which showSubscription uses to render the subscribe
     * controls.
     */
    fun requestSubscription() {
        val observable: Observable<BaseResponse<WeeklySubscription>> = mModel!!.getSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<WeeklySubscription>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<WeeklySubscription>) {
                if (response.isSuccess) {
                    if (response.data == null) {
                        mRootView!!.showMessage(ArmsUtils.getString(mRootView!!.activity, R.string.load_no_data))
                    } else {
                        mRootView!!.showSubscription(response.data)
                    }
                } else {
                    mRootView!!.showMessage(response.error)
                }
            }
        })
    }

    /**
     * On success the server state is not fetched again; a locally built WeeklySubscription with
     * true and empty strings switches the view to the subscribed state.
     */
    fun requestSubscribe(email: String?, code: String?) {
        val observable: Observable<BaseResponse<Any>> = mModel!!.subscribe(email, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<Any>) {
                if (response.isSuccess) {
                    mRootView!!.showMessage("订阅成功")
                    mRootView!!.showSubscription(WeeklySubscription(true, "", ""))
                } else {
                    mRootView!!.showMessage(response.error)
                }
            }
        })
    }

    /**
     * Mirror of requestSubscribe: on success it sets the view to unsubscribed with a local object,
     * and doFinally hides the progress indicator on completion or error.
     */
    fun requestUnSubscribe() {
        val observable: Observable<BaseResponse<Any>> = mModel!!.unSubscribe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView!!.hideProcess()
                    }
                })!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<Any>) {
                if (response.isSuccess) {
                    mRootView!!.showMessage("取消订阅成功")
                    mRootView!!.showSubscription(WeeklySubscription(false, "", ""))
                } else {
                    mRootView!!.showMessage(response.error)
                }
            }
        })
    }

    /**
     * The caller passes the button or label that shows the countdown; text may be null, in which
     * case the safe calls skip every label update.
     */
    fun requestSendEmailCode(email: String?, text: TextView?) {
        val observable: Observable<BaseResponse<Any>> = mModel!!.sendEmailCode(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<Any>) {
                if (response.isSuccess) {
                    mRootView!!.showMessage("验证码发送成功！")
                    // The countdown runs 60000 ms and ticks every 1000 ms. Integer division turns
                    // millisUntilFinished 59400 into 59, so the label counts down in whole seconds
                    // while the control stays disabled.
                    mEmailCodeTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            text?.setText("重新获取" + millisUntilFinished / 1000 + "s")
                            text?.setEnabled(false)
                        }

                        // When the countdown ends, the original label comes back and the control
                        // is enabled again, so the user can request a new code.
                        override fun onFinish() {
                            text?.setText("获取验证码")
                            text?.setEnabled(true)
                        }
                    }.start()
                } else {
                    mRootView!!.showMessage(response.error)
                }
            }
        })
    }

    /**
     * The subscribeOn(mainThread) below doOnSubscribe makes showProcess run on the main thread,
     * while the subscribeOn(io) nearest the source keeps the network call on io.
     */
    fun getShareUrl(type: String?, id: Int, share_media: SHARE_MEDIA?) {
        val observable = mModel!!.getShareUrl(type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView!!.showProcess() }!!
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<ShareUrl>>(mRxErrorHandler) {

            // super.onError runs first so RxErrorHandler reports the failure, then the progress
            // indicator is hidden.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView!!.hideProcess()
            }

            // On success the progress indicator is left alone here; view.share gets the URL data
            // along with the share_media chosen by the caller.
            override fun onNext(listBaseResponse: BaseResponse<ShareUrl>) {
                if (listBaseResponse.isSuccess) {
                    mRootView!!.share(listBaseResponse.data, share_media)
                } else {
                    mRootView!!.hideProcess()
                }
            }
        })
    }

    // play positions with a video request still in flight
    private var videoRequestMap = HashMap<Int, Long>()

    /**
     * Only one lookup per play position can be pending: a second call for position 3 made before
     * the first finishes returns at once without a request.
     */
    fun getOutsideVideo(videoId: String?, playPosition: Int, type: String?) {
        if (videoRequestMap[playPosition] != null) {
            return
        }
        // The entry is recorded before subscribing; its timestamp value is never read, only
        // whether the key is present.
        videoRequestMap.put(playPosition, System.currentTimeMillis())
        val observable: Observable<BaseResponse<OutsideVideo>> = mModel!!.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        observable!!.subscribe(object : ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {

            // A failed request still calls the view with null, so the item at that position can
            // fall back, and removing the key lets a later call retry.
            override fun onError(t: Throwable) {
                super.onError(t)
                videoRequestMap.remove(playPosition)
                mRootView!!.playVideoByOutside(null, playPosition, type) //请求接口失败
            }

            override fun onNext(response: BaseResponse<OutsideVideo>) {
                // Playable data needs a successful response, non-null data, a non-empty list, and
                // non-empty details on the first list element; any other case passes null.
                if (response.isSuccess && response.data != null &&
                        !response.data?.list.isNullOrEmpty() && !response.data?.list?.get(0)?.details.isNullOrEmpty()) {
                    mRootView!!.playVideoByOutside(response.data, playPosition, type)
                } else {
                    mRootView!!.playVideoByOutside(null, playPosition, type) //返回的数据为空
                }
                // The key is cleared only after the view callback, so a call for the same position
                // made during playVideoByOutside is still ignored.
                videoRequestMap.remove(playPosition)
            }
        })
    }

}
