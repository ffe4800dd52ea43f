/*
 * Configures an ALKBottomSheetDialog as the cancelable lesson-rating sheet, hands view wiring to
 * RatingViewBinder and returns the built BottomSheetDialog; the binder reaches the activity
 * through this builder's activity property.
 */
package com.weibo.wbalk.mvp.ui.activity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weibo.wbalk.R
import com.weibo.wbalk.widget.ALKBottomSheetDialog

class RatingDialogBuilder(val activity: WeDreamLessonDetailActivity) : Function1<ALKBottomSheetDialog, BottomSheetDialog> {
    override fun invoke(dialog: ALKBottomSheetDialog): BottomSheetDialog {
        dialog.layoutId = R.layout.dialog_we_dream_lesson_rating
        dialog.isCancelable = true
        dialog.listener(RatingViewBinder(this))
        return dialog.build()
    }
}
