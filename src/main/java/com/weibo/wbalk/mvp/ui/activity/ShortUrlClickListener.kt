/*
 * Opens a tapped short link in the browser. The item position indexes blog_short_url, so the
 * adapter rows must follow that list's order.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.mvp.model.entity.CreativeDetail

// region ==== ShortUrlClickListener ====

internal class ShortUrlClickListener(private val creativeDetail: CreativeDetail?) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
        // A null detail, list or entry yields a null URL, which is still passed to jumpBrowser.
        val urlShort: String? = creativeDetail?.blog_short_url?.get(position)?.url_short
        IntentUtils.jumpBrowser(urlShort)
    }
}

// endregion
