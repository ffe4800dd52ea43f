/*
 * Opens the Weibo profile of a tapped user. The position indexes blog_user, so the list shown must
 * keep blog_user's order.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.mvp.model.entity.CreativeDetail

// region ==== UserClickListener ====

internal class UserClickListener(private val creativeDetail: CreativeDetail?) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
        // A null detail, list or user gives a null uid, which is still handed to jumpWeiBoUser.
        val weiboUid: String? = creativeDetail?.blog_user?.get(position)?.weibo_uid
        IntentUtils.jumpWeiBoUser(weiboUid)
    }
}

// endregion
