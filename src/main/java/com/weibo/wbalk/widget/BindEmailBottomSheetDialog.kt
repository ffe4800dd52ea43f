/*
 * Shows a bottom sheet where the user enters an email and a verification code, asks the server to
 * send that code, binds the email, and then reloads the user profile. The constructor inflates the
 * layout and wires every listener, and show() stores the result callback and opens the sheet.
 * Binding runs requestBindEmail and then getUserInfo. One progress dialog stays visible across
 * both requests and is hidden at whichever step ends the flow. A successful code request starts a
 * countdown that disables the get-code text, and dismissing the sheet cancels that countdown.
 */
package com.weibo.wbalk.widget

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ResponseErrorListenerImpl
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.MyInformationService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

/**
 * Holds the sheet, its input views and the countdown, all tied to the activity passed in, which
 * also serves as the context for toasts, dialogs and network error handling.
 */
class BindEmailBottomSheetDialog(val activity: Activity) {
    private var emailDialog: BottomSheetDialog? = null
    private lateinit var etVerifyCode: EditText
    /**
     * Created on the first showLoading call and reused after that, so repeated binds show the same
     * dialog again.
     */
    var processDialog: Dialog? = null
    /**
     * A no-op until show() replaces it. Each call to show() overwrites the previous callback.
     */
    var callback: (String?) -> Unit = {}
    internal lateinit var tvVerifyCode: TextView
    /**
     * Replaced on every successful code request, and cancelled when the sheet is dismissed.
     */
    private var verifyCodeTimer: CountDownTimer? = null

    init {
        val emailView = activity.layoutInflater.inflate(R.layout.dialog_email_bind, null)
        val llEmail = emailView.findViewById<LinearLayout>(R.id.ll_email)
        val etEmail = emailView.findViewById<EditText>(R.id.et_email)
        val llVerifyCode = emailView.findViewById<LinearLayout>(R.id.ll_verify_code)
        etVerifyCode = emailView.findViewById(R.id.et_verify_code)
        tvVerifyCode = emailView.findViewById<TextView>(R.id.tv_get_verify)
        // The checks run in order, and the first one that fails shows its message and stops. Only
        // when the email is non-blank, passes ALKUtils.validateEmail and a code is entered does
        // loading start.
        emailView.findViewById<View>(R.id.tv_bind).setOnClickListener {
            if (etEmail.text.isNullOrBlank()) {
                showMessage("请输入邮箱")
                return@setOnClickListener
            }
            if (!ALKUtils.validateEmail(etEmail.text.toString())) {
                showMessage("邮箱格式有误")
                return@setOnClickListener
            }
            if (etVerifyCode.text.isNullOrBlank()) {
                showMessage("请输入验证码")
                return@setOnClickListener
            }
            // Loading is shown before the request. requestBindEmail hides it on failure, and
            // getUserInfo hides it once the profile request ends.
            showLoading()
            requestBindEmail(etEmail.text.toString(), etVerifyCode.text.toString())
        }
        // Uses the same two email checks as the bind button but does not check the code field or
        // show loading.
        tvVerifyCode.setOnClickListener {
            if (etEmail.text.isNullOrBlank()) {
                showMessage("请输入邮箱")
                return@setOnClickListener
            }
            if (!ALKUtils.validateEmail(etEmail.text.toString())) {
                showMessage("邮箱格式有误")
                return@setOnClickListener
            }
            requestSendEmailCode(etEmail.text.toString())
        }
        // Mirrors focus onto the wrapping layout's selected state, and the code field does the
        // same at 76.
        etEmail.setOnFocusChangeListener { _, hasFocus ->
            llEmail.isSelected = hasFocus
        }
        etVerifyCode.setOnFocusChangeListener { _, hasFocus ->
            llVerifyCode.isSelected = hasFocus
        }
        emailDialog = BottomSheetDialog(activity, R.style.BottomSheetEdit)
        emailDialog?.setCancelable(true)
        emailDialog?.setContentView(emailView)
        // Cancelling stops onTick from writing into tvVerifyCode after the sheet has closed.
        emailDialog?.setOnDismissListener { verifyCodeTimer?.cancel() }
        // The content view has a parent only after setContentView, so this must stay after 81.
        val parent = emailView.parent as View
        parent.setBackgroundColor(ArmsUtils.getColor(activity, android.R.color.transparent))
        ALKUtils.setBottomSheetDialogExpanded(emailView)
    }

    fun show(callback: (String?) -> Unit) {
        this.callback = callback
        emailDialog?.show()
    }

    fun dismiss() {
        emailDialog?.dismiss()
    }

    fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    /**
     * The first call creates the dialog through ALKUtils, and later calls show the same instance
     * again.
     */
    fun showLoading() {
        if (processDialog == null)
            processDialog = ALKUtils.showProcessDialog(activity)
        else
            processDialog?.show()
    }

    fun hideLoading() {
        if (processDialog != null)
            processDialog!!.dismiss()
    }

    /**
     * Each request builds its own RxErrorHandler bound to the activity and to
     * ResponseErrorListenerImpl.
     */
    private fun requestBindEmail(email: String, code: String) {
        val rxErrorHandler = RxErrorHandler
                .builder()
                .with(activity)
                .responseErrorListener(ResponseErrorListenerImpl())
                .build()
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(MyInformationService::class.java)
                .bindEmail(email, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(rxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        // On success loading stays visible, because getUserInfo hides it in its
                        // doFinally step.
                        if (response.isSuccess) {
                            getUserInfo()
                        } else {
                            showMessage(response.error)
                            hideLoading()
                        }
                    }

                    // super.onError lets the error handler report the failure, and then the
                    // loading started at 59 is hidden.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        hideLoading()
                    }
                })
    }


    /**
     * Errors go to ErrorHandleSubscriber's default handling because onError is not overridden
     * here. No loading is shown during this request.
     */
    private fun requestSendEmailCode(email: String) {
        val rxErrorHandler = RxErrorHandler
                .builder()
                .with(activity)
                .responseErrorListener(ResponseErrorListenerImpl())
                .build()
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(CommonService::class.java)
                .sendEmailCode(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(rxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        if (response.isSuccess) {
                            showMessage("验证码发送成功！")
                            // 60 second countdown before a new code can be requested
                            verifyCodeTimer = object : CountDownTimer((6000 * 10).toLong(), 1000) {
                                // The seconds come from integer division, so 45,300 ms left shows
                                // 45 and 999 ms shows 0. The text is disabled again on every tick.
                                override fun onTick(millisUntilFinished: Long) {
                                    tvVerifyCode.text = "重新获取" + millisUntilFinished / 1000 + "s"
                                    tvVerifyCode.isEnabled = false
                                }

                                // Runs only if the timer reaches the end. A cancel from the
                                // dismiss listener skips it.
                                override fun onFinish() {
                                    tvVerifyCode.text = "获取验证码"
                                    tvVerifyCode.isEnabled = true
                                }
                            }.start()
                        } else {
                            showMessage(response.error)
                        }
                    }
                })
    }


    /**
     * doFinally at 188 hides loading after success, after a failed response and after an error
     * alike.
     */
    private fun getUserInfo() {
        val rxErrorHandler = RxErrorHandler
                .builder()
                .with(activity)
                .responseErrorListener(ResponseErrorListenerImpl())
                .build()
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(CommonService::class.java)
                .userInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserInfo>>(rxErrorHandler) {
                    override fun onNext(response: BaseResponse<UserInfo>) {
                        if (response.isSuccess) {
                            showMessage("绑定成功")
                            StaticDataManager
                                    .getInstance()
                                    .updateUserinfo(activity, response.data, response.userToken)
                            // The update_my_fragment event, with an empty payload, is posted only
                            // when goldList has entries.
                            if (!response.goldList.isNullOrEmpty() && response.goldList.size > 0) {
                                EventBus.getDefault().post("", "update_my_fragment")
                            }
                            // The callback gets the email from the reloaded profile, which is null
                            // if data is null. Dismissing then fires the listener at 82.
                            callback(response.data?.email)
                            dismiss()
                        } else {
                            // The sheet stays open, so the user can retry.
                            showMessage("绑定失败")
                        }
                    }
                })
    }
}
