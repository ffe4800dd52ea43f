package com.weibo.wbalk.app.utils.ultimatebarx.view

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.weibo.wbalk.app.utils.ultimatebarx.navigationBarHeight
import com.weibo.wbalk.app.utils.ultimatebarx.statusBarHeight

/**
 * Using RelativeLayout as the root layout of the activity.
 */
class RelativeLayoutCreator(private val relativeLayout: RelativeLayout,
                            tag: Tag,
                            landscape: Boolean) : BaseCreator(tag, landscape) {

    /**
     * 1.Try to find the status bar view from relativeLayout,
     * if it is null, create it then add it to the relativeLayout.
     * 2.Set height and width for status bar view, then set tag for it.
     * 3.Set layout parameters for status bar view, then set status bar view to relativeLayout.
     * 4.Get globalLayoutListener() for status bar view, calculate the top margin of status bar view.
     */
    override fun getStatusBarView(context: Context, fitWindow: Boolean): View? {
        // Looking the view up by its tag first means repeated calls reuse the bar already in the
        // layout instead of adding a second one.
        var statusBar = relativeLayout.findViewWithTag<View>(tag.statusBarViewTag())
        if (statusBar == null) {
            statusBar = View(context)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
            // The bar is pinned to the parent's top edge whatever other children the layout holds.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            statusBar.layoutParams = params
            statusBar.tag = tag.statusBarViewTag()
            relativeLayout.addView(statusBar)
        }

        // Each call adds one listener. The listener removes itself after the first layout pass, so
        // the margin is applied once per call.
        statusBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params: RelativeLayout.LayoutParams = statusBar.layoutParams as RelativeLayout.LayoutParams
                // With fitWindow the bar is shifted up by its own height, so it sits above the
                // visible area. For example, a height of 63 gives a top margin of -63. Otherwise a
                // margin of 0 keeps it at the top.
                val top: Int = if (fitWindow) {
                    -statusBarHeight
                } else {
                    0
                }
                params.topMargin = top
                // Assigning the params back requests a new layout, so the changed margin takes
                // effect.
                statusBar.layoutParams = params
                statusBar.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })

        return statusBar
    }

    /**
     * 1.Try to find the navigation bar view from relativeLayout,
     * if it is null, create it then add it to the relativeLayout.
     * 2.Set height and width for navigation bar view, then set tag for it.
     * 3.Set layout parameters for navigation bar view, then set navigation bar view to relativeLayout.
     * 4.Get globalLayoutListener() for navigation bar view,
     * calculate the right margin or bottom margin of navigation bar view.
     */
    override fun getNavigationBarView(context: Context, fitWindow: Boolean): View? {
        var navigation = relativeLayout.findViewWithTag<View>(tag.navigationBarViewTag())
        if (navigation == null) {
            navigation = View(context)
            val width: Int
            val height: Int
            val align: Int
            // In landscape the bar is a vertical strip on the right edge, so navigationBarHeight
            // is used as its width.
            if (landscape) {
                width = navigationBarHeight
                height = RelativeLayout.LayoutParams.MATCH_PARENT
                align = RelativeLayout.ALIGN_PARENT_RIGHT
            } else {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = navigationBarHeight
                align = RelativeLayout.ALIGN_PARENT_BOTTOM
            }
            val params = RelativeLayout.LayoutParams(width, height)
            params.addRule(align)
            navigation.layoutParams = params
            navigation.tag = tag.navigationBarViewTag()
            relativeLayout.addView(navigation)
        }

        navigation.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params: RelativeLayout.LayoutParams =
                        navigation.layoutParams as RelativeLayout.LayoutParams
                if (landscape) {
                    // A negative margin equal to the bar's size pushes it just outside the
                    // parent's edge. A margin of 0 keeps it inside.
                    params.rightMargin = if (fitWindow) -navigationBarHeight else 0
                } else {
                    params.bottomMargin = if (fitWindow) -navigationBarHeight else 0
                }
                navigation.layoutParams = params
                navigation.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })

        return navigation
    }
}
