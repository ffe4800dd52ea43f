/*
 * On dismiss, schedules a RatingResetRunnable on the main looper 100 ms later, which clears tag
 * selections and hides the keyboard.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

class RatingDismissListener(val activity: WeDreamLessonDetailActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(RatingResetRunnable(this), 100)
    }

}
