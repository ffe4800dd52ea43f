/*
 * Clears the selected flag on every positive and negative rating tag held by the activity, so a
 * reopened sheet starts with no tags chosen, then hides the soft keyboard using the window's decor
 * view.
 */
package com.weibo.wbalk.mvp.ui.activity

import com.jess.arms.utils.DeviceUtils

class RatingResetRunnable(private val listener: RatingDismissListener) : Runnable {
    override fun run() {
        if (listener.activity.ratingTag != null && listener.activity.ratingTag?.positive?.isNotEmpty() == true) {
            val data = listener.activity.ratingTag?.positive!!
            data.forEach {
                // Null entries in the list are passed over by the safe call.
                it?.selected = false
            }
        }
        if (listener.activity.ratingTag != null && listener.activity.ratingTag?.negative?.isNotEmpty() == true) {
            val data = listener.activity.ratingTag?.negative!!
            data.forEach {
                it?.selected = false
            }
        }
        DeviceUtils.hideSoftKeyboard(listener.activity.activity, listener.activity.window.decorView)
    }

}
