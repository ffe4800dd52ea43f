/*
 * Binds CaseTopic rows in a multi-type list whose layout follows each item's type. For every bound
 * row, convert fills the shared title and formatted release time, then branches on the holder's
 * view type: auto-poll rows get a nested horizontal grid of dynamic thumbnails and a clickable
 * cover, and other rows get one rounded banner image.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import com.weibo.wbalk.widget.AutoPollRecyclerView

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Rows use one of two layouts, picked by each CaseTopic's item type. SMALL_PIC shows a single
 * banner image. AUTO_POLL shows a tilted, auto-scrolling grid of dynamic thumbnails.
 */
class MarketingTopicListAdapter(data: List<CaseTopic>) : BaseMultiItemQuickAdapter<CaseTopic, ImageViewHolder>(data) {

    init {
        addItemType(CaseTopic.SMALL_PIC, R.layout.item_marketing_topic)
        addItemType(CaseTopic.AUTO_POLL, R.layout.item_marketing_topic_auto_poll)
    }

    override fun convert(helper: ImageViewHolder?, item: CaseTopic?) {
        helper?.setText(R.id.tv_topic_title, item?.title)?.setText(R.id.tv_topic_time, ALKUtils.formatDatetime(item?.release_time))

        // Any view type other than AUTO_POLL falls through to the banner branch below.
        if (helper?.itemViewType == CaseTopic.AUTO_POLL) {
            // A new nested adapter and layout manager are built on every bind, so a recycled row
            // shows the current item's thumbnails and not those of the row it last held.
            val adapter = HomeTopicPicAdapter(item?.dynamic_thumbnail)
            // With a horizontal orientation, the span count of 3 lays the thumbnails out as three
            // rows that extend sideways.
            val layoutManager = GridLayoutManager(mContext, 3)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            val recyclerView = helper.getView<AutoPollRecyclerView>(R.id.rv_topic_pic)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.rotation = -25.0f
            recyclerView.start()

            val v_pic_cover = helper.getView<View>(R.id.v_pic_cover)
            v_pic_cover?.setOnClickListener( object:View.OnClickListener{
                override fun onClick(view: View) {
                    // The route is the H5 domain plus the topic view path with the clicked item's
                    // id appended.
                    StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext), Api.H5_DOMAIN + "/topic/view?id=" + item?.id )
                }
            } )
        } else {
            // Banner rows center-crop the thumbnail and round its corners by 8 dp converted to
            // pixels. The same default image shows while loading and when loading fails.
            helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item?.thumbnail)
                    .imageView(helper.getView(R.id.iv_topic_banner))
                    .placeholder(R.mipmap.ic_case_default)
                    .errorPic(R.mipmap.ic_case_default).isCenterCrop(true)
                    .imageRadius(AutoSizeUtils.dp2px(mContext, 8f)).build())
        }
    }
}
