package com.weibo.wbalk.app.utils.ultimatebarx.view

import android.content.Context
import android.view.View

/**
 * Finds, or adds, the views that paint the status bar and navigation bar areas of one layout.
 * The tag tells the bar views apart from the layout's own children; landscape puts the navigation
 * bar along the right edge instead of the bottom.
 */
abstract class BaseCreator(protected val tag: Tag, protected val landscape: Boolean) {

    abstract fun getStatusBarView(context: Context, fitWindow: Boolean): View?

    abstract fun getNavigationBarView(context: Context, fitWindow: Boolean): View?
}
