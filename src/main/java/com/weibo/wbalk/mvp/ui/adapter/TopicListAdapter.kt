/*
 * Binds each CaseTopic row to its title plus either a static banner or, when is_dynamic_thumb is
 * 1, a rotated horizontal picture grid whose cover view opens the topic's H5 page. The dynamic
 * branch creates a new picture adapter and layout manager on every bind.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import com.weibo.wbalk.widget.AutoPollRecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

class TopicListAdapter(layoutResId: Int, data: MutableList<CaseTopic>) :
    BaseQuickAdapter<CaseTopic, ImageViewHolder>(layoutResId, data) {
    override fun convert(helper: ImageViewHolder?, item: CaseTopic?) {
        helper?.setText(R.id.tv_topic_title, item?.title)

        if (item?.is_dynamic_thumb == 1) {
            // In this holder, setGone(id, true) makes the view visible and false makes it gone, so
            // this branch hides the banner and shows the dynamic frame.
            helper?.setGone(R.id.iv_topic_banner, false)
            helper?.setGone(R.id.fl_topic_dynamic, true)

            val adapter = HomeTopicPicAdapter(item.dynamic_thumbnail)
            // With horizontal orientation the span count of 3 means three rows.
            val manager = GridLayoutManager(mContext, 3)
            manager.orientation = GridLayoutManager.HORIZONTAL
            val picView = helper?.getView<AutoPollRecyclerView>(R.id.rv_topic_pic)
            picView?.layoutManager = manager
            picView?.adapter = adapter
            picView?.rotation = -25f
            picView?.start()

            // A tap routes through the scheme router with the item's id, e.g. id 42 gives
            // Api.H5_DOMAIN + "/topic/view?id=42".
            helper?.getView<View>(R.id.v_pic_cover)?.setOnClickListener {
                StaticDataManager.getInstance().schemeRoute(
                    ALKUtils.scanForActivity(mContext),
                    Api.H5_DOMAIN + "/topic/view?id=${item.id}"
                )
            }
        } else {
            helper?.setGone(R.id.iv_topic_banner, true)
            helper?.setGone(R.id.fl_topic_dynamic, false)
        }
        // The thumbnail loads in both branches, even into a hidden banner, with 8dp rounded
        // corners and the default case image as placeholder and error image.
        helper?.imageLoader?.loadImage(
            mContext, ImageConfigImpl.builder()
                .url(item?.thumbnail).imageView(helper?.getView(R.id.iv_topic_banner))
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 8f))
                .build()
        )
    }
}
