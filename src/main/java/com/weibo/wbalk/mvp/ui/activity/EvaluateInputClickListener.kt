/*
 * Click handler that focuses the evaluation input and then opens the soft keyboard for it, using
 * the lesson detail activity's context.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.EditText

import com.jess.arms.utils.DeviceUtils

class EvaluateInputClickListener(
    private val activity: WeDreamLessonDetailActivity,
    private val etInput: EditText?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        etInput?.requestFocus()
        DeviceUtils.showSoftKeyboard(activity.activity, etInput)
    }

}
