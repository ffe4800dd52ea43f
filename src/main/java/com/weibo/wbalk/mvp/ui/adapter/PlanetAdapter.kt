/*
 * Binds planet summary rows: a logo loaded from the planet's photo URL, the name, a "LV." level
 * label, and the student, heat, note and praise values as given.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class PlanetAdapter(layoutResId: Int, data: List<WeDreamPlanet>) : BaseQuickAdapter<WeDreamPlanet, ImageViewHolder>(layoutResId, data) {
    override fun convert(helper: ImageViewHolder?, item: WeDreamPlanet?) {
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item?.photo)
                .imageView(helper.getView(R.id.iv_planet_logo))
                .build())
        // The level label is visible only when level is neither null nor blank, so "LV." never
        // shows without a value.
        helper?.setText(R.id.tv_planet_name, item?.name)
                ?.setText(R.id.tv_planet_level, "LV.${item?.level}")?.setGone(R.id.tv_planet_level, item?.level.isNullOrBlank().not())
                ?.setText(R.id.tv_student_count, item?.student_cnt)
                ?.setText(R.id.tv_heat_value, item?.exp_current)
                ?.setText(R.id.tv_note_count, item?.note_cnt)
                ?.setText(R.id.tv_praise_count, item?.praise_cnt)

    }
}
