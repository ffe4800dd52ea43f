/*
 * Builds a BottomSheetDialog from a layout id. with() creates the builder and runs a block that
 * sets layoutId, isCancelable and the view callback, then calls build(). build inflates the layout
 * and hands it to the callback for wiring. It then wraps the view in a sheet with a transparent
 * container and expands it. layoutId defaults to 0, so the block must set it before build.
 */
package com.weibo.wbalk.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils

class ALKBottomSheetDialog(private val context: Context) {
    var layoutId: Int = 0
    var isCancelable = true
    var callback: (View) -> Unit = {}

    fun listener(callback: (View) -> Unit) {
        this.callback = callback
    }

    fun build(): BottomSheetDialog {
        val customView = LayoutInflater.from(context).inflate(layoutId, null, false)
        callback(customView)
        val dialog = BottomSheetDialog(context, R.style.BottomSheetEdit)
        dialog.setCancelable(isCancelable)
        dialog.setContentView(customView)
        // The parent exists only after setContentView places the view inside the sheet's
        // container. Reading it any earlier would cast null and throw.
        val parent = customView.parent as View
        parent.setBackgroundColor(ArmsUtils.getColor(context, android.R.color.transparent))
        ALKUtils.setBottomSheetDialogExpanded(customView)
        return dialog
    }

    companion object {
        fun with(context: Context, body: ALKBottomSheetDialog.() -> BottomSheetDialog): BottomSheetDialog {
            return ALKBottomSheetDialog(context).body()
        }
    }

}
