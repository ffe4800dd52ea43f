/*
 * Opens a Weibo search for a topic tapped in the topic list. The tapped position indexes
 * blog_topic, so the list must keep that order.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import java.net.URLEncoder

// region ====== SearchTopicClickListener =====

internal class SearchTopicClickListener(private val creativeDetail: CreativeDetail?) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
        // The topic is wrapped in # marks and URL-encoded as UTF-8, so the topic abc is sent as
        // %23abc%23.
        IntentUtils.jumpWeiBoSearch(
                URLEncoder.encode(
                        "#" + creativeDetail?.blog_topic?.get(position)?.topic + "#",
                        "utf-8"
                )
        )
    }
}

// endregion
