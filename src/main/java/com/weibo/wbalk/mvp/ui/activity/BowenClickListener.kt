/*
 * Opens the original post when tapped, after sending a custom click event for the creative detail
 * page.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.mvp.model.entity.CreativeDetail

internal class BowenClickListener(private val creativeDetail: CreativeDetail?) : View.OnClickListener {

    override fun onClick(v: View) {
        SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "original_bowen")
        // If the detail or its blog is null, the mid is null, and it is still passed to
        // jumpWeiBoBlog.
        val bowen_mid: String? = creativeDetail?.blog?.mid
        IntentUtils.jumpWeiBoBlog(bowen_mid)
    }
}
