/*
 * Binds each tutor row: it loads a circular avatar from photo, then fills the name and introduce
 * text. ic_avatar serves as both the placeholder and the error image.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamTutor
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class CourseTeacherAdapter(layoutResId: Int, data: List<WeDreamTutor>?) :
        BaseQuickAdapter<WeDreamTutor, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: WeDreamTutor?) {
        // The image loader comes from ImageViewHolder; a null holder skips the whole bind.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .url(item?.photo)
                .imageView(helper?.getView<ImageView>(R.id.iv_tutor_avatar))
                .isCircle(true)
                .build())
        // The tutor's introduce text goes into the view named tv_tutor_major.
        helper?.setText(R.id.tv_tutor_name, item?.name)
                ?.setText(R.id.tv_tutor_major, item?.introduce)
    }
}
