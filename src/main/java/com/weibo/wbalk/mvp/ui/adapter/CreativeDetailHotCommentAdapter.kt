/*
 * Binds user rows with a circular avatar, name, follower count, interaction count and a
 * verification crown. The counts are formatted by ALKUtils.getFansCount and
 * ALKUtils.getInteractCount.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.CreativeUser
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class CreativeDetailHotCommentAdapter(layoutResId: Int, data: List<CreativeUser?>?) :
        BaseQuickAdapter<CreativeUser, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CreativeUser?) {
        // ic_avatar is used while loading and on failure; the image is center-cropped into a
        // circle.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .url(item?.profile_image_url)
                .imageView(helper?.getView<ImageView>(R.id.iv_user_avatar))
                .isCenterCrop(true)
                .isCircle(true)
                .build())
        // The follower count gets a fixed prefix, and comment_hearts feeds the interaction figure.
        helper?.setText(R.id.tv_user_name, item?.screen_name)
                ?.setText(R.id.tv_fans_count, "粉丝 ${ALKUtils.getFansCount(item?.followers_count)}")
                ?.setText(R.id.tv_user_equity, ALKUtils.getInteractCount(item?.comment_hearts))
                ?.setImageResource(R.id.iv_v_crown, if ("1" == item?.verified_type) R.mipmap.ic_v_gold else R.mipmap.ic_v_blue)
                ?.setGone(R.id.iv_v_crown, "-1" != item?.verified_type)
    }
}
