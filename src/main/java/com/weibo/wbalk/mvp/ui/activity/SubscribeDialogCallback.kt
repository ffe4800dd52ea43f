/*
 * Fills an ALKDialog with the weekly-subscribe layout, wires its two actions to the
 * WeeklyDetailActivity presenter (ask for an email code, then subscribe), and returns the built
 * dialog. Input is checked locally first: a malformed address or a blank code shows a message and
 * sends nothing.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.widget.ALKDialog

/**
 * 订阅周刊弹窗：邮箱取验证码后订阅；订阅状态返回时由页面关闭
 */
internal class SubscribeDialogCallback(private val activity: WeeklyDetailActivity) : (ALKDialog) -> Dialog {

    override fun invoke(dialog: ALKDialog): Dialog {
        dialog.layoutId = R.layout.dialog_weekly_subscribe
        dialog.listener { view ->
            val etEmail = view.findViewById<EditText>(R.id.et_email)
            val etVerifyCode = view.findViewById<EditText>(R.id.et_verify_code)
            val tvVerifyCode = view.findViewById<TextView>(R.id.tv_get_verify)
            tvVerifyCode.setOnClickListener {
                // The address is checked before any request. The presenter receives the get-code
                // view itself along with the address.
                if (!ALKUtils.validateEmail(etEmail.text.toString())) {
                    activity.showMessage("邮箱格式有误")
                    return@setOnClickListener
                }
                activity.mPresenter?.requestSendEmailCode(etEmail.text.toString(), tvVerifyCode)
            }
            view.findViewById<TextView>(R.id.tv_subscribe).setOnClickListener {
                // Only the code is checked here, and a code made only of whitespace counts as
                // blank.
                if (etVerifyCode.text.isNullOrBlank()) {
                    activity.showMessage("请输入验证码")
                    return@setOnClickListener
                }
                // With no presenter the tap does nothing. The address is read again at this tap.
                activity.mPresenter?.requestSubscribe(etEmail.text.toString(), etVerifyCode.text.toString())
            }
        }
        return dialog.build()
    }
}
