/*
 * Supplies the setup function for a bottom sheet that edits either the user's name or the company.
 * The mode is chosen only by comparing the title with 姓名设置. The sheet is pre-filled from the
 * host's userInfo, checks the input on submit and passes a UserSave holding just that one field to
 * the host's presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.widget.ALKBottomSheetDialog

/**
 * 修改用户信息的对话框
 */
internal class ChangeUserInfoDialog(
    private val activity: MyInformationActivity,
    private val title: String,
    private val hint: String
) : Function1<ALKBottomSheetDialog, BottomSheetDialog> {

    override fun invoke(dialog: ALKBottomSheetDialog): BottomSheetDialog {
        // The layout and the cancel flag must be set before build() runs at the end; the listener
        // receives the inflated view to bind.
        dialog.layoutId = R.layout.dialog_change_userinfo
        dialog.isCancelable = true
        dialog.listener { view ->
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llInput = view.findViewById<LinearLayout>(R.id.ll_content)
            val etInput = view.findViewById<EditText>(R.id.et_content)
            tvTitle.text = title
            etInput.hint = hint
            // Any title other than 姓名设置 falls into company mode. A null userInfo gives a null
            // content, which leaves the field empty.
            val content = if (title == "姓名设置") {
                activity.userInfo?.name
            } else {
                activity.userInfo?.company
            }
            etInput.setText(content)
            val btnSubmit = view.findViewById<View>(R.id.btn_submit)
            btnSubmit.setOnClickListener {
                val contentText = etInput.text
                // Whitespace-only input is rejected, but accepted text is sent untrimmed; for
                // example, " Acme " keeps its spaces.
                if (contentText.isNullOrBlank()) {
                    activity.showMessage(
                        if (title == "姓名设置")
                            "请输入您的姓名"
                        else
                            "请输入您所属的公司"
                    )
                    return@setOnClickListener
                }
                // Loading is shown before the save, and nothing here hides it or closes the sheet.
                activity.showLoading()
                // Only the edited field is filled in, so every other UserSave field keeps its
                // default in the request.
                val userSave = UserSave()
                if (title == "姓名设置") {
                    userSave.name = etInput.text.toString()
                } else {
                    userSave.company = etInput.text.toString()
                }
                activity.mPresenter?.userSave(userSave)
            }
            // Copies the input's focus onto the container's selected state.
            etInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                llInput.isSelected = hasFocus
            }
        }
        return dialog.build()
    }
}
