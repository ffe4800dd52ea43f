/*
 * Reacts to scrolling of the creative detail page in two ways. It pauses or resumes the video
 * depending on whether the player is still in range. It may also schedule a hint over the forward
 * chart, which needs login, the forward tab selected, the chart fully in view and a repost level
 * above 7. The hint is posted on the owner's handler as message 1 and shown after 3 s, and a
 * persisted counter limits how often it appears across launches.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.github.mikephil.charting.charts.BarChart
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.ui.fragment.CreativeForwardFragment
import com.weibo.wbalk.widget.ChartMask
import com.weibo.wbalk.widget.NotSlideViewPager
import me.jessyan.autosize.utils.AutoSizeUtils

// region ====== ScrollChangeListener ======

internal class ScrollChangeListener(private val owner: CreativeBlogDetailActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Checked on every scroll event, before the login and tab checks below and regardless of
        // their outcome.
        if (!owner.isPlayRange(owner.ijkVideoView, owner.findViewById<NestedScrollView>(R.id.nsv_creative))) {
            owner.videoPause()
        } else {
            owner.videoResume()
        }
        // maskLabelShown is set once the hint appears, so later scrolls in this activity skip this
        // whole block.
        if (!owner.maskLabelShown && StaticDataManager.getInstance().isLogin) {
            // getOrNull turns an out-of-range page index into null, which skips the hint instead
            // of throwing.
            if (owner.fragmentList.getOrNull(owner.findViewById<NotSlideViewPager>(R.id.view_pager).currentItem) is CreativeForwardFragment) {
                // Counts how often the hint has been shown; it is stored in shared preferences and
                // raised inside the delayed task.
                var chartScrollLabel: Int = DataHelper.getIntergerSF(owner, "CHART_SCROLL_LABEL")
                val location = IntArray(2)
                owner.findViewById<BarChart>(R.id.bc_forward).getLocationOnScreen(location)
                // Any pending hint is removed before the checks, so each scroll restarts the 3 s
                // wait, and scrolling the chart out of place cancels it.
                owner.handler.removeMessages(1)
                // The chart top must sit below 60dp and leave 45dp under the chart. For example,
                // with a 2000 px screen, a top of 1200, a height of 600 and 45dp at 135 px, 800 >
                // 735, so the check passes.
                if (DeviceUtils.getScreenHeight(owner) - location[1] > AutoSizeUtils.dp2px(owner, 45f) + owner.findViewById<BarChart>(R.id.bc_forward).height
                        && location[1] > AutoSizeUtils.dp2px(owner, 60f)) {
                    // A missing repost level gives null, and no hint is scheduled.
                    val level: Int? = owner.mCreativeDetail?.blog_repost?.repost_level?.toInt()
                    if (level != null) {
                        // Show the chart hint after 3 s, at most twice in total
                        if (level > 7 && chartScrollLabel < 2) {
                            owner.message = Message.obtain(owner.handler, Runnable {
                                owner.findViewById<FrameLayout>(R.id.fl_mask).visibility = View.VISIBLE
                                owner.scrolled = true
                                val mask = owner.findViewById<ChartMask>(R.id.mask)
                                // location holds the chart top from when the task was scheduled;
                                // it still matches because any further scroll replaces this
                                // message.
                                mask.setYPosition(location[1])
                                mask.setOnClickListener {
                                    owner.findViewById<FrameLayout>(R.id.fl_mask).visibility = View.GONE
                                    owner.scrolled = false
                                }
                                val param: FrameLayout.LayoutParams = owner.findViewById<RelativeLayout>(R.id.rl_mask_label).layoutParams as FrameLayout.LayoutParams
                                // Places the label 55dp above the chart top.
                                param.topMargin = location[1] - AutoSizeUtils.dp2px(owner, 55f)
                                owner.findViewById<RelativeLayout>(R.id.rl_mask_label).layoutParams = param
                                DataHelper.setIntergerSF(owner, "CHART_SCROLL_LABEL", ++chartScrollLabel)
                                owner.maskLabelShown = true
                                owner.handler.removeMessages(1)
                            })
                            // Tagging the message with what = 1 lets removeMessages(1) cancel it.
                            owner.message.what = 1
                            owner.handler.sendMessageDelayed(owner.message, 3000)
                        }
                    }
                }
            }
        }


    }

}

// endregion
