/*
 * Handles taps on the email row of MyInformationActivity. If the stored user info already has an
 * email, an alert first asks whether to change it; otherwise the bind-email bottom sheet opens
 * directly. Both paths pass activity.refreshView() as the sheet's callback.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.widget.BindEmailBottomSheetDialog

class EmailClickListener(private val activity: MyInformationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userInfo = StaticDataManager.getInstance().userInfo
        // TextUtils.isEmpty counts both null and "" as empty, so either case skips the
        // confirmation and goes straight to binding.
        if (!TextUtils.isEmpty(userInfo.email)) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.ALKAlertDialog)
            builder.setTitle("更换邮箱")
                    .setMessage("需要更换绑定新的邮箱吗？")
                    .setNegativeButton("取消") { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                    }
                    .setPositiveButton("更换") { dialogInterface: DialogInterface, i: Int ->
                        BindEmailBottomSheetDialog(activity).show {
                            activity.refreshView()
                        }
                        // The confirmation alert closes right after the sheet is shown, so only
                        // the sheet stays on screen.
                        dialogInterface.dismiss()
                    }.create().show()
        } else {
            BindEmailBottomSheetDialog(activity).show {
                activity.refreshView()
            }
        }
    }
}
