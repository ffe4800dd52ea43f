package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.widget.PopupShare

/**
 * 周刊右上角更多：弹出分享，各渠道按当期周刊 id 请求分享链接
 */
internal class ToolbarMoreClickListener(private val activity: WeeklyDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.popupShare = PopupShare(activity)
        // The shown issue's id, or the one the screen was opened with until the detail arrives.
        val id = activity.weeklyDetail?.weekly?.id ?: activity.mId
        activity.popupShare?.setOnWeiboClick { activity.mPresenter?.getShareUrl("weekly", id, SHARE_MEDIA.SINA) }
        activity.popupShare?.setOnWechatClick { activity.mPresenter?.getShareUrl("weekly", id, SHARE_MEDIA.WEIXIN) }
        activity.popupShare?.setOnMomentsClick { activity.mPresenter?.getShareUrl("weekly", id, SHARE_MEDIA.WEIXIN_CIRCLE) }
        activity.popupShare?.show()
    }
}
