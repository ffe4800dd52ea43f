/*
 * Renders FAQ search results with each character of the current keyword highlighted in the title
 * and summary. setKeyword stores the query, and every later convert call rebuilds a regex from it.
 * Matches are colored with blue_33 spans, then the row shows the title, the summary, the view
 * count with the formatted update time, and a #-prefixed topic tag.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.FAQ
import java.util.regex.Pattern

class FAQSearchAdapter(layoutResId: Int, data: List<FAQ>) :
    BaseQuickAdapter<FAQ, BaseViewHolder>(layoutResId, data) {

    /**
     * This is read on each bind, so a new keyword only affects rows bound after it is set, and
     * visible rows must be rebound to refresh them.
     */
    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun convert(helper: BaseViewHolder?, item: FAQ?) {
        // Each character is quoted and joined with |, so keyword "ab" becomes \Qa\E|\Qb\E and
        // matches any single a or b, not the whole word. Quoting keeps characters such as . or +
        // literal. An empty keyword leaves regex null, and no span is added.
        var regex: String? = null
        keyword.toCharArray().forEach { s ->
            regex = if (regex == null) Pattern.quote(s.toString()) else "$regex|${Pattern.quote(s.toString())}"
        }
        val spanTitle = SpannableString(item?.title)
        val spanSummary = SpannableString(item?.summary)
        if (!regex.isNullOrEmpty()) {
            val pattern = Pattern.compile(regex)
            var matcher = pattern.matcher(item?.title.toString())
            while (matcher.find()) {
                // The span covers exactly the matched range;
                // a match at 0..1 spans 0..1.
                spanTitle.setSpan(
                    ForegroundColorSpan(ArmsUtils.getColor(mContext, R.color.blue_33)),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // The same compiled pattern is reused on the summary text.
            matcher = pattern.matcher(item?.summary.toString())
            while (matcher.find()) {
                spanSummary.setSpan(
                    ForegroundColorSpan(ArmsUtils.getColor(mContext, R.color.blue_33)),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        helper?.setText(R.id.tv_title, spanTitle)
            ?.setText(R.id.tv_desc, spanSummary)
            ?.setText(
                R.id.tv_read_update,
                "${item?.pv} 次浏览 · ${ALKUtils.formatDatetime(item?.update_time)}"
            )
            ?.setText(R.id.tv_tag, "#${item?.topic_name}")
    }
}
