/*
 * Runs the exam verification upload as a chain of network calls: a storage signature, an upload of
 * a request body, a registration of the returned string against a session, and finally an exam
 * start. Each step subscribes on the io scheduler, delivers on the main thread, and is disposed
 * when the activity is destroyed. The only hand-off not made in this class is from
 * requestStorageSign to requestUploadFile, which goes through the view after showStorageSign.
 * Loading stays visible while the chain succeeds; every failing step hides it, and the last step
 * hides it however it ends.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.StorageSign

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import okhttp3.RequestBody

@ActivityScope
class WeDreamExamVerifyPresenter @Inject constructor(model: WeDreamExamVerifyContract.Model, rootView: WeDreamExamVerifyContract.View)
    : BasePresenter<WeDreamExamVerifyContract.Model, WeDreamExamVerifyContract.View>(model, rootView) {

    /**
     * Field-injected after construction, so it must be set before any request method runs; each
     * ErrorHandleSubscriber here is built with it, and reading it earlier throws.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler;

    /**
     * Passes fixed arguments to the model and gives the returned StorageSign to the view; the view
     * is expected to build the upload body from it.
     */
    fun requestStorageSign() {
        val observable: Observable<BaseResponse<StorageSign>>? = mModel.storageSign("public", "alk/wedream", "", 60, "5M")?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BaseResponse<StorageSign>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<StorageSign>) {
                // Success leaves loading shown so the following upload steps run under the same
                // indicator; only the failure branch hides it.
                if (response.isSuccess) {
                    mRootView.showStorageSign(response.data);
                } else {
                    mRootView.showMessage(response.error);
                    mRootView.hideLoading();
                }
            }

            // super.onError hands the throwable to RxErrorHandler, and hideLoading then runs so a
            // network error does not leave the indicator stuck.
            override fun onError(t: Throwable) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * Uploads the body and, when the server returns a non-empty string, passes it with sessionId
     * to uploadPicture. sessionId is carried through unchanged to requestExamStart.
     */
    fun requestUploadFile(body: RequestBody, sessionId: Int) {
        val observable: Observable<BaseResponse<String>>? = mModel.uploadFile(body)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<String>) {
                // A success flag with null or empty data counts as failure, so uploadPicture never
                // receives an empty picture value.
                if (response.isSuccess && response.data != null && response.data.isNotEmpty()) {
                    uploadPicture(sessionId, response.data);
                } else {
                    mRootView.showMessage(response.error);
                    mRootView.hideLoading();
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    // Returns the content of the first <dom>...</dom> element in input, or "" if none is found
    fun getParseXml(dom: String, input: String): String {
        // The match is non-greedy and, without DOTALL, '.' does not cross line breaks. For
        // example, dom "Key" on "<Key>x</Key><Key>y</Key>" returns "x", and content that spans a
        // newline is not matched.
        val pattern = Pattern.compile("(<" + dom + ">)(.*?)(</" + dom + ">)");
        val matcher = pattern.matcher(input);
        while(matcher.find()) {
            if(matcher.group(2) != null) {
                return matcher.group(2);
            }
        }
        return "";
    }

    /**
     * Third step: links the uploaded string to the session, then moves on to requestExamStart only
     * on success.
     */
    fun uploadPicture(sessionId: Int, picture: String) {
        val observable: Observable<BaseResponse<Any>>? = mModel.uploadPicture(sessionId, picture)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<Any>) {
                if (response.isSuccess) {
                    requestExamStart(sessionId);
                } else {
                    mRootView.showMessage(response.error);
                    mRootView.hideLoading();
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    fun requestExamStart(sessionId: Int) {
        // doFinally hides loading after completion, error or disposal, so this last step needs no
        // onError override and its failure branch needs no hideLoading call.
        val observable: Observable<BaseResponse<Any>>? = mModel.examStart(sessionId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.doFinally(object : Action{
            override fun run() {
                mRootView.hideLoading();
            }
        })?.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY));
        observable?.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<Any>) {
                if (response.isSuccess) {
                    mRootView.examStart();
                } else {
                    mRootView.showMessage(response.error);
                }
            }
        });
    }
}
