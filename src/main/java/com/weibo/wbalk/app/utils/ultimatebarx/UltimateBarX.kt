package com.weibo.wbalk.app.utils.ultimatebarx

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.weibo.wbalk.app.utils.ultimatebarx.view.BaseCreator
import com.weibo.wbalk.app.utils.ultimatebarx.view.FrameLayoutCreator
import com.weibo.wbalk.app.utils.ultimatebarx.view.RelativeLayoutCreator
import com.weibo.wbalk.app.utils.ultimatebarx.view.Tag
import java.util.WeakHashMap

/** Height of the status bar in pixels, as the framework defines it. */
val statusBarHeight: Int
    get() = systemDimension("status_bar_height")

/** Height (in landscape: width) of the navigation bar in pixels, as the framework defines it. */
val navigationBarHeight: Int
    get() = systemDimension("navigation_bar_height")

private fun systemDimension(name: String): Int {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id != 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Status and navigation bar styling. The window is laid out edge to edge with transparent system
 * bars; a view of the chosen colour paints each bar area, and the bar icons are dark when light is
 * set. With fitWindow the page's root view is kept clear of the bars (it takes their insets as
 * padding); without it the content runs under the status bar.
 *
 * with() starts from the defaults (fitWindow, not light, transparent); get() starts from what was
 * last applied to the same activity or fragment and changes only what is set on it.
 */
class UltimateBarX private constructor(private val activity: Activity,
                                       private val fragment: Fragment?,
                                       private val fromLast: Boolean) {

    private var fitWindow: Boolean? = null
    private var light: Boolean? = null
    private var color: Int? = null

    fun fitWindow(fitWindow: Boolean) = apply { this.fitWindow = fitWindow }

    /** true gives dark bar icons, for a light bar colour. */
    fun light(light: Boolean) = apply { this.light = light }

    fun colorRes(@ColorRes colorRes: Int) = apply { color = ContextCompat.getColor(activity, colorRes) }

    fun transparent() = apply { color = Color.TRANSPARENT }

    fun applyStatusBar() {
        val config = resolve(statusConfigs)
        val window = edgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = config.light
        val root = rootView()
        if (root != null) {
            root.fitsSystemWindows = config.fitWindow
            ViewCompat.requestApplyInsets(root)
        }
        creator(root).getStatusBarView(activity, config.fitWindow)?.setBackgroundColor(config.color)
    }

    /**
     * Colours the navigation bar area only; whether the page keeps clear of the bars is left as
     * the status bar call set it.
     */
    fun applyNavigationBar() {
        val config = resolve(navigationConfigs)
        val window = edgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars = config.light
        val root = rootView()
        creator(root).getNavigationBarView(activity, root?.fitsSystemWindows ?: false)?.setBackgroundColor(config.color)
    }

    private fun resolve(configs: MutableMap<Any, Config>): Config {
        val key: Any = fragment ?: activity
        val base = (if (fromLast) configs[key] else null) ?: Config()
        val config = Config(fitWindow ?: base.fitWindow, light ?: base.light, color ?: base.color)
        configs[key] = config
        return config
    }

    @Suppress("DEPRECATION")
    private fun edgeToEdge(): Window {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        return window
    }

    /** The fragment's view, or the root of the activity's content. */
    private fun rootView(): View? {
        return fragment?.view ?: activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    }

    /**
     * A RelativeLayout root holds the bar views itself, placed in its inset padding, which must
     * then be drawn; any other root leaves them to the decor view.
     */
    private fun creator(root: View?): BaseCreator {
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return if (root is RelativeLayout) {
            root.clipToPadding = false
            RelativeLayoutCreator(root, BarTag, landscape)
        } else {
            FrameLayoutCreator(activity.window.decorView as FrameLayout, BarTag, landscape)
        }
    }

    private data class Config(val fitWindow: Boolean = true,
                              val light: Boolean = false,
                              val color: Int = Color.TRANSPARENT)

    private object BarTag : Tag {
        override fun statusBarViewTag() = "ultimate_bar_x_status_bar"

        override fun navigationBarViewTag() = "ultimate_bar_x_navigation_bar"
    }

    companion object {
        private val statusConfigs = WeakHashMap<Any, Config>()
        private val navigationConfigs = WeakHashMap<Any, Config>()

        @JvmStatic
        fun with(activity: Activity) = UltimateBarX(activity, null, false)

        @JvmStatic
        fun with(fragment: Fragment) = UltimateBarX(fragment.requireActivity(), fragment, false)

        @JvmStatic
        fun get(activity: Activity) = UltimateBarX(activity, null, true)

        @JvmStatic
        fun get(fragment: Fragment) = UltimateBarX(fragment.requireActivity(), fragment, true)

        /**
         * Moves view's content below a status bar it is drawn under: the top padding grows by the
         * bar height, and so does a fixed height, so the content keeps its room.
         */
        @JvmStatic
        fun addStatusBarTopPadding(view: View) {
            val params = view.layoutParams
            if (params != null && params.height > 0) {
                params.height += statusBarHeight
                view.layoutParams = params
            }
            view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
        }
    }
}
