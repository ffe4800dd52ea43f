/*
 * Sets the data explanation layout on a bottom sheet dialog and makes it cancelable before
 * building it.
 */
package com.weibo.wbalk.mvp.ui.activity

import com.weibo.wbalk.R
import com.weibo.wbalk.widget.ALKBottomSheetDialog

internal val DataExplainBottomSheet = { it: ALKBottomSheetDialog ->
    it.layoutId = R.layout.dialog_data_explain
    it.isCancelable = true
    it.build()
}
