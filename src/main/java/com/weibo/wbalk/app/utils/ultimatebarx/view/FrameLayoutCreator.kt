package com.weibo.wbalk.app.utils.ultimatebarx.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weibo.wbalk.app.utils.ultimatebarx.navigationBarHeight
import com.weibo.wbalk.app.utils.ultimatebarx.statusBarHeight

/**
 * Using a FrameLayout that spans the whole window (the decor view). It takes no insets, so the
 * bars always sit on the window edges whatever fitWindow says: the status bar along the top, the
 * navigation bar along the bottom, or along the right in landscape.
 */
class FrameLayoutCreator(private val frameLayout: FrameLayout,
                         tag: Tag,
                         landscape: Boolean) : BaseCreator(tag, landscape) {

    override fun getStatusBarView(context: Context, fitWindow: Boolean): View? {
        return frameLayout.findViewWithTag(tag.statusBarViewTag())
                ?: addBar(context, tag.statusBarViewTag(),
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.TOP))
    }

    override fun getNavigationBarView(context: Context, fitWindow: Boolean): View? {
        val params = if (landscape) {
            FrameLayout.LayoutParams(navigationBarHeight, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight, Gravity.BOTTOM)
        }
        return frameLayout.findViewWithTag(tag.navigationBarViewTag())
                ?: addBar(context, tag.navigationBarViewTag(), params)
    }

    private fun addBar(context: Context, barTag: String, params: FrameLayout.LayoutParams): View {
        val bar = View(context)
        bar.layoutParams = params
        bar.tag = barTag
        frameLayout.addView(bar)
        return bar
    }
}
