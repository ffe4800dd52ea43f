package com.weibo.wbalk.mvp.ui.activity

import com.weibo.wbalk.R
import com.weibo.wbalk.widget.ALKBottomSheetDialog

/**
 * Layout and cancelable flag are set first; build() is called last.
 */
private val DataExplainBottomSheet = { it: ALKBottomSheetDialog ->
    it.setLayoutId(R.layout.dialog_data_explain)
    it.setCancelable(true)
    it.build()
}
