/*
 * Shows a picture grid capped at nine cells, and puts a "+N" cover on the ninth cell when more
 * pictures exist.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CreativePic
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class CreativeBlogListNineAdapter(layoutResId: Int, data: List<CreativePic?>?) :
        BaseQuickAdapter<CreativePic, ImageViewHolder>(layoutResId, data) {

    /**
     * Caps the count at nine, so 12 pictures give 9 cells and 4 pictures give 4.
     */
    override fun getItemCount(): Int {
        return if (data.size <= 9) {
            data.size
        } else {
            9
        }
    }

    override fun convert(helper: ImageViewHolder?, item: CreativePic?) {
        // Each cell loads the bmiddle url, center-cropped, with ic_case_default as placeholder and
        // error image.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item?.bmiddle?.url)
                .imageView(helper?.getView<ImageView>(R.id.iv_banner))
                .isCenterCrop(true)
                .build())

        // Only layout position 8, the ninth cell, shows the cover, and only when there are more
        // than nine pictures. For 12 pictures that gives "+3". Every other cell hides the cover
        // and clears the text, so recycled cells drop the label.
        helper?.setGone(R.id.rl_cover, helper.layoutPosition == 8 && data.size > 9)
                ?.setText(R.id.tv_surplus_count, if (helper.layoutPosition == 8 && data.size > 9) "+${data.size - 9}" else "")
    }


}
