/*
 * Asks for confirmation before logging out; only the 确定退出 choice shows loading and calls the
 * presenter's logout.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.AlertDialog
import android.view.View
import com.weibo.wbalk.R

/**
 * 退出登录点击事件
 */
internal class LogoutClickListener(private val activity: MyInformationActivity) : View.OnClickListener {
    /**
     * The negative button carries the confirm action and the positive button cancels, so check
     * both lambdas when changing labels or roles.
     */
    override fun onClick(v: View?) {
        AlertDialog.Builder(activity, R.style.ALKAlertDialog)
            .setMessage("确认退出登录？")
            .setNegativeButton("确定退出") { dialog, _ ->
                dialog.dismiss()
                activity.showLoading()
                activity.mPresenter?.logout()
            }.setPositiveButton("取消") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }
}
