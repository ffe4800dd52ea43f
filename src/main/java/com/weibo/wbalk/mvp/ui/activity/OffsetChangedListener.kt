/*
 * Switches the lesson detail header between its expanded and collapsed looks as the app bar
 * scrolls. Each offset change compares the collapsing toolbar's visible height with the fixed top
 * bar's height. Once the top bar covers the rest, it gets a plain background, toolbar-coloured
 * icons, a visible title and an invisible banner; otherwise the drawable background, white icons
 * and banner return and the title is removed. Views are looked up on the activity on every call,
 * and the status bar style is reapplied each time.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX

class OffsetChangedListener(
    private val activity: WeDreamLessonDetailActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val collapsingToolbar =
            activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // verticalOffset is zero when fully expanded and negative while collapsing, so the sum is
        // the toolbar's visible height; a 600px toolbar at offset -480 leaves 120, which counts as
        // collapsed if the top bar is 120px or taller.
        val shouldHideToolbarUp =
            collapsingToolbar.height + verticalOffset <= activity.findViewById<RelativeLayout>(
                R.id.rl_toolbar_top
            ).height
        if (shouldHideToolbarUp) {
            //标题栏已经收起
            //状态栏黑色字体（白底）
            UltimateBarX.with(activity)
                .fitWindow(false)
                .light(!ArmsUtils.getDarkModeStatus(activity.activity))
                .applyStatusBar()
            activity.findViewById<RelativeLayout>(R.id.rl_toolbar_top)
                .setBackgroundColor(ArmsUtils.getColor(activity.activity, R.color.global_bg))
            activity.findViewById<IconicsImageView>(R.id.toolbar_back).setIcon(
                IconicsDrawable(activity.activity, ALKFont.Icon.alk_left_back_arrow).apply {
                    colorInt = ArmsUtils.getColor(activity.activity, R.color.toolbar_back_bg)
                    sizeDp = 16
                }
            )
            activity.findViewById<IconicsImageView>(R.id.iiv_file_download).setIcon(
                IconicsDrawable(activity.activity, ALKFont.Icon.alk_download).apply {
                    colorInt = ArmsUtils.getColor(activity.activity, R.color.toolbar_back_bg)
                    sizeDp = 16
                }
            )
            activity.findViewById<TextView>(R.id.tv_file_download)
                .setTextColor(ArmsUtils.getColor(activity.activity, R.color.toolbar_title))
            activity.findViewById<RelativeLayout>(R.id.rl_top_banner).visibility =
                View.INVISIBLE

            // The title shows only when collapsed; the expanded branch hides it with GONE, while
            // the banner here is only INVISIBLE.
            activity.findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE

            // The radius strip is toggled only for lessons of type 1; a null lesson detail leaves
            // it as it is.
            if (activity.mLessonDetail?.type == 1) {
                activity.findViewById<View>(R.id.v_top_radius).visibility = View.GONE
            }
        } else {
            //标题全部展示
            //状态栏白色字体（黑底）
            UltimateBarX.with(activity)
                .fitWindow(false)
                .light(false)
                .applyStatusBar()
            activity.findViewById<RelativeLayout>(R.id.rl_toolbar_top)
                .setBackgroundResource(R.drawable.bg_we_dream_lesson_detail_top)
            activity.findViewById<IconicsImageView>(R.id.toolbar_back).setIcon(
                IconicsDrawable(activity.activity, ALKFont.Icon.alk_left_back_arrow).apply {
                    colorInt = ArmsUtils.getColor(activity.activity, R.color.toolbar_back_bg_white)
                    sizeDp = 16
                }
            )
            activity.findViewById<IconicsImageView>(R.id.iiv_file_download).setIcon(
                IconicsDrawable(activity.activity, ALKFont.Icon.alk_download).apply {
                    colorInt = ArmsUtils.getColor(activity.activity, R.color.toolbar_back_bg_white)
                    sizeDp = 16
                }
            )
            activity.findViewById<TextView>(R.id.tv_file_download)
                .setTextColor(ArmsUtils.getColor(activity.activity, R.color.toolbar_title_white))
            activity.findViewById<RelativeLayout>(R.id.rl_top_banner).visibility =
                View.VISIBLE

            activity.findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE

            if (activity.mLessonDetail?.type == 1) {
                activity.findViewById<View>(R.id.v_top_radius).visibility = View.VISIBLE
            }
        }
    }

}
