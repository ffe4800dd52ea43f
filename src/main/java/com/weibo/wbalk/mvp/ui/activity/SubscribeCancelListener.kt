/*
 * Dismisses the dialog for any button index; as an object, its one instance serves every dialog it
 * is set on.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.content.DialogInterface

/**
 * 取消订阅确认框的“取消”：只关闭对话框
 */
internal object SubscribeCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
