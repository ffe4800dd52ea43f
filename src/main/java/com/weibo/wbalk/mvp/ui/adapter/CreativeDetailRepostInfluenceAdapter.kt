/*
 * Binds each reposting user to a row with a circular avatar, name, follower count, second-repost
 * influence count and a verification badge.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.CreativeUser
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class CreativeDetailRepostInfluenceAdapter(layoutResId: Int, data: List<CreativeUser?>?) :
    BaseQuickAdapter<CreativeUser?, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CreativeUser?) {
        // The avatar uses ic_avatar both while loading and on failure, and is cropped to a circle.
        helper?.imageLoader?.loadImage(
            mContext, ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .url(item?.profile_image_url)
                .imageView(helper.getView<ImageView>(R.id.iv_icon))
                .isCenterCrop(true)
                .isCircle(true)
                .build()
        )
        // The badge is gold only for verified_type "1" and blue otherwise, and is hidden only for
        // "-1". A null verified_type therefore still shows the blue badge. The follower text is
        // prefixed with "粉丝" and formatted by ALKUtils.getFansCount.
        helper?.setText(2131363642, item?.screen_name)
            ?.setText(R.id.tv_fans, "粉丝 ${ALKUtils.getFansCount(item?.followers_count)}")
            ?.setText(R.id.tv_influence,ALKUtils.getInteractCount(item?.second_repost))
            ?.setImageResource(R.id.iv_icon_v,if("1" == item?.verified_type) R.mipmap.ic_v_gold else R.mipmap.ic_v_blue)
            ?.setGone(R.id.iv_icon_v,"-1" != item?.verified_type)


    }

}
