/*
 * Builds the account-logoff notice sheet. It sets the layout and cancelability on the given
 * ALKBottomSheetDialog, registers a listener that wires the sheet's views, and returns build().
 * Pressing logoff opens a second confirmation alert. Only its negative button starts logoff; the
 * positive one just closes both dialogs.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.AlertDialog
import android.widget.Button
import android.widget.CheckBox
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weibo.wbalk.R
import com.weibo.wbalk.widget.ALKBottomSheetDialog

class LogoffNoticeDialogBuilder(private val activity: MyInformationActivity) : (ALKBottomSheetDialog) -> BottomSheetDialog {
    override fun invoke(builder: ALKBottomSheetDialog): BottomSheetDialog {
        builder.layoutId = R.layout.dialog_logoff_notice
        builder.isCancelable = true
        // The listener receives the sheet's content view as it, so the views are looked up there.
        builder.listener {
                val cb_policy: CheckBox = it.findViewById(R.id.cb_policy)
                val btn_logoff: Button = it.findViewById(R.id.btn_logoff)
                // The logoff button is only usable once the policy box is checked
                cb_policy.setOnCheckedChangeListener { buttonView, isChecked ->
                    btn_logoff.isEnabled = isChecked
                }
                btn_logoff.setOnClickListener {
                    // Uses activity.activity as the context and shadows the outer builder name.
                    val builder = AlertDialog.Builder(activity.activity, R.style.ALKAlertDialog)
                    builder.setTitle("注销账号")
                        .setMessage("是否确认注销账号？")
                        .setNegativeButton("确定"){ dialog, _->
                            dialog.dismiss()
                            // Closes the alert and the activity's logoffDialog before logoff
                            // starts, so the loading indicator is not hidden behind them.
                            activity.logoffDialog?.dismiss()
                            activity.showLoading()
                            // If mPresenter is null, no request is made, but loading is already
                            // showing.
                            activity.mPresenter?.logoff()
                        }
                        .setPositiveButton("取消"){dialog,_->
                            dialog.dismiss()
                            activity.logoffDialog?.dismiss()
                        }.create()
                        .show()

                }
            }
        // All settings must be assigned before build(), which produces the returned dialog.
        return builder.build()
    }
}
