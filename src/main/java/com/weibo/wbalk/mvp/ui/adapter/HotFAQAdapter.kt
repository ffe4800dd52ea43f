/*
 * Binds hot FAQ entries into three row layouts chosen by each FAQ's itemType: TOP1, TOP2_3 and
 * NORMAL. convert first fills the text fields shared by all three layouts: title, summary, view
 * count with update time, and topic tag. It then adds the layout-specific part: visitor avatars
 * for the top entry, a medal image for ranks two and three, and a numeric rank for the rest. The
 * rank-dependent parts read the holder's layoutPosition, so the row order in the list is what
 * decides the medal and the number.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

/**
 * 热门问答
 */
class HotFAQAdapter(data: List<FAQ>) :
    BaseMultiItemQuickAdapter<FAQ, ImageViewHolder>(data) {

    /**
     * These view types must match the values FAQ items carry in itemType_2: TOP1 for the top item,
     * TOP2_3 for ranks two and three, NORMAL for the rest.
     */
    init {
        addItemType(FAQ.TOP1, R.layout.item_hot_faq_top1)
        addItemType(FAQ.TOP2_3, R.layout.item_hot_faq_top2_3)
        addItemType(FAQ.NORMAL, R.layout.item_hot_faq_normal)
    }

    override fun convert(helper: ImageViewHolder?, item: FAQ?) {
        // The views line reads "<pv> 次浏览 · <formatted update_time>", and the tag gets a leading
        // "#".
        helper?.setText(R.id.tv_title, item?.title)
            ?.setText(R.id.tv_summary, item?.summary)
            ?.setText(R.id.tv_views_time, "${item?.pv} 次浏览 · ${ALKUtils.formatDatetime(item?.update_time)}")
            ?.setText(R.id.tv_tag, "#${item?.topic_name}")

        when (item?.itemType) {
            FAQ.TOP1 -> {
                //排行第1，显示访客头像
                val sivTopList = mutableListOf(
                    helper?.getView<ShapeableImageView>(R.id.siv_top1_1),
                    helper?.getView<ShapeableImageView>(R.id.siv_top1_2),
                    helper?.getView<ShapeableImageView>(R.id.siv_top1_3),
                    helper?.getView<ShapeableImageView>(R.id.siv_top1_4)
                )

                // A null visitor list counts as zero. Avatars load only when there are at most
                // four visitors, so every index fits the four slots. With 3 visitors, slots 0 to 2
                // are filled and made visible.
                if ((item?.visitors?.size ?: 0) <= 4) {
                    // With four or fewer visitors, the more-visitors label is hidden.
                    helper?.setGone(R.id.tv_more_visitor, true)

                    item?.visitors?.forEachIndexed { index, faqVisitor ->
                        helper?.imageLoader?.loadImage(
                            mContext,
                            ImageConfigImpl.builder()
                                .url(faqVisitor?.user_avatar)
                                .imageView(sivTopList[index])
                                .build()
                        )
                        sivTopList[index]?.setVisibility(View.VISIBLE)
                    }
                }
            }
            FAQ.TOP2_3 -> {
                //热门排行2-3
                if (helper?.layoutPosition == 1) {
                    helper?.getView<ImageView>(R.id.iv_top)
                        ?.setImageResource(R.mipmap.ic_hot_faq_top2)
                } else {
                    helper?.getView<ImageView>(R.id.iv_top)
                        ?.setImageResource(R.mipmap.ic_hot_faq_top3)
                }
            }
            FAQ.NORMAL -> {
                //其余排行，显示序号
                helper?.setText(R.id.tv_no,"${helper.layoutPosition + 1}")
            }
        }
    }
}
