package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX

/**
 * Restyles the topic screen as its list scrolls: once the header cover has gone under the toolbar,
 * the toolbar turns white with the title and a dark back arrow; once the header's filter row has
 * gone under it, the sticky filter bar shows.
 */
class FAQTopicOnScrollListener(val activity: FAQTopicActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.scrollHeight += dy
        val toolbar = activity.findViewById<RelativeLayout>(R.id.rl_toolbar)
        val collapsed = activity.scrollHeight >= (activity.vTopCover?.height ?: 0) - toolbar.height
        // isToolbarSet records the collapsed style, so the bars are restyled only on a transition.
        if (collapsed != activity.isToolbarSet) {
            UltimateBarX.get(activity).light(collapsed).applyStatusBar()
            toolbar.setBackgroundColor(ArmsUtils.getColor(activity, if (collapsed) R.color.white else R.color.transparent))
            activity.findViewById<TextView>(R.id.toolbar_title).visibility = if (collapsed) View.VISIBLE else View.GONE
            activity.findViewById<IconicsImageView>(R.id.toolbar_back).icon =
                IconicsDrawable(activity, ALKFont.Icon.alk_left_back_arrow).apply(if (collapsed) ToolbarBackIconStyle(this) else { d: IconicsDrawable ->
                    d.colorInt = ArmsUtils.getColor(activity, R.color.white)
                    d.sizeDp = 16
                })
            activity.isToolbarSet = collapsed
        }
        val filterPassed = activity.scrollHeight >= (activity.rlFilter?.top ?: 0) - toolbar.height
        activity.findViewById<RelativeLayout>(R.id.rl_top_toolbar).visibility = if (filterPassed) View.VISIBLE else View.GONE
    }
}
