/*
 * Builds a plain Dialog in the same way as the bottom-sheet builder. build inflates layoutId and
 * passes the view to the callback, so the caller can bind listeners before the dialog is shown. It
 * then removes the window's padding and background and asks for full width. The block given to
 * with() must call build and return its result.
 */
package com.weibo.wbalk.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

class ALKDialog(private val context: Context) {

    var layoutId: Int = 0
    var isCancelable = true
    var callback: (View) -> Unit = {}

    fun listener(callback: (View) -> Unit) {
        this.callback = callback
    }

    fun build(): Dialog {
        val customView = LayoutInflater.from(context).inflate(layoutId, null, false)
        callback(customView)
        val dialog = Dialog(context)
        val window: Window? = dialog.window
        // Zero padding here and the transparent decor below let the custom layout reach the window
        // edges and show its own background.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attr: WindowManager.LayoutParams? = window?.attributes
        // MATCH_PARENT asks for a full-width window.
        attr?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog.setCancelable(isCancelable)
        dialog.setContentView(customView)
        return dialog
    }

    companion object {
        fun with(context: Context, body: ALKDialog.() -> Dialog): Dialog {
            return ALKDialog(context).body()
        }
    }

}
