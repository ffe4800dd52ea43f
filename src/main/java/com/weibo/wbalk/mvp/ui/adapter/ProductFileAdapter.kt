/*
 * Binds product file rows with title, size, a permission label, and a file-type badge whose
 * background and icon are picked from the file's postfix. The download area is registered as a
 * child click, so its taps reach the adapter's item-child click listener rather than the row
 * click.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.mvp.model.entity.CaseDetail
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class ProductFileAdapter(layoutResId: Int, data: List<CaseDetail.File>?) : BaseQuickAdapter<CaseDetail.File, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseDetail.File?) {
        // The permission label is visible only for a non-null item whose authority is exactly 1.
        helper?.setText(R.id.tv_file_title, item?.name)
                ?.setText(R.id.tv_file_size, "文件大小: ${item?.size}")
                ?.setGone(R.id.tv_file_authority, item != null && item.authority == 1)

        val iconView = helper?.getView<IconicsImageView>(R.id.iv_file_type)

        // Only pdf, ppt, mp4 and img are matched; any other postfix, or a null item, leaves the
        // badge background and icon as they were.
        when (item?.postfix) {
            "pdf" -> iconView?.setBackgroundResource(R.drawable.bg_file_pdf)
            "ppt" -> iconView?.setBackgroundResource(R.drawable.bg_file_ppt)
            "mp4" -> iconView?.setBackgroundResource(R.drawable.bg_file_mp4)
            "img" -> iconView?.setBackgroundResource(R.drawable.bg_file_img)
        }

        // Every icon uses the same file-icon colour at 16 dp, so only the glyph differs between
        // types.
        when (item?.postfix) {
            "pdf" -> iconView?.icon = IconicsDrawable(mContext, ALKFont.Icon.alk_file_pdf).apply {
                colorInt = ArmsUtils.getColor(mContext, R.color.product_detail_file_icon)
                sizeDp = 16
            }
            "ppt" -> iconView?.icon = IconicsDrawable(mContext, ALKFont.Icon.alk_file_ppt).apply {
                colorInt = ArmsUtils.getColor(mContext, R.color.product_detail_file_icon)
                sizeDp = 16
            }
            "mp4" -> iconView?.icon = IconicsDrawable(mContext, ALKFont.Icon.alk_file_mp4).apply {
                colorInt = ArmsUtils.getColor(mContext, R.color.product_detail_file_icon)
                sizeDp = 16
            }
            "img" -> iconView?.icon = IconicsDrawable(mContext, ALKFont.Icon.alk_file_img).apply {
                colorInt = ArmsUtils.getColor(mContext, R.color.product_detail_file_icon)
                sizeDp = 16
            }
        }

        helper?.addOnClickListener(R.id.ll_download)
    }
}
