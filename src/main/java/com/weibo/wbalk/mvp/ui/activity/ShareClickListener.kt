/*
 * Builds a new share popup on each tap. When the blog id is known, it wires the Weibo, WeChat and
 * Moments buttons to ask the presenter for a share URL of type originality for that blog.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.widget.PopupShare

internal class ShareClickListener(private val owner: CreativeBlogDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.popupShare = PopupShare(owner.activity)
        val id: Int? = owner.mCreativeDetail?.blog?.id?.toInt()
        // Without a blog id, the popup is created but never shown.
        id?.let { blogId ->
            owner.popupShare?.setOnWeiboClick {
                owner.mPresenter?.getShareUrl("originality", blogId, SHARE_MEDIA.SINA)
            }
            owner.popupShare?.setOnWechatClick {
                owner.mPresenter?.getShareUrl("originality", blogId, SHARE_MEDIA.WEIXIN)
            }
            owner.popupShare?.setOnMomentsClick {
                owner.mPresenter?.getShareUrl("originality", blogId, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            owner.popupShare?.show()
        }
    }
}
