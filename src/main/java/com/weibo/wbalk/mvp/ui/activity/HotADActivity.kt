/*
 * Hosts a two-page ViewPager of ad lists under a collapsing app bar, and tints that header from a
 * picture URL that arrives over EventBus. initData builds the fragments, links the tabs, and sends
 * statistics events when the page is shown and whenever a tab is selected. The app bar offset
 * listener shows or hides the toolbar title and posts each offset under the "hotBlogOffsetChanged"
 * tag. getPicUrl loads the picture into iv_top_bg; whether the load succeeds or fails, it paints
 * v_top_cover with a left-to-right gradient built from dominantColor and uses that colour as the
 * collapsing toolbar's scrim.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import kotlinx.android.synthetic.main.activity_hot_ad.*
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class HotADActivity : BaseActivity<BasePresenter<*, *>>() {

    private lateinit var fragmentList: List<Fragment>
    /**
     * Tab labels handed to FragmentAdapter; their order must match fragmentList as built in
     * initData.
     */
    private var titles = arrayOf("开机报头", "博文广告")


    /**
     * Left empty: this screen builds no Dagger component.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_hot_ad
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .transparent()
            .light(true)
            .applyStatusBar()
        // The status bar was just made transparent, so the toolbar gets top padding to keep its
        // content out from under it.
        UltimateBarX.addStatusBarTopPadding(toolbar)
        SimaStatisticHelper.sendSimaCustomEvent("hot_ads_list_page", "show", "0", "page_show")
        // Index 0 is the boot header fragment and index 1 the blog fragment; this order has to
        // match titles and the "launch"/"bowen" mapping in onPageSelected.
        fragmentList = listOf(FragmentUtils.getBootHeaderFragment(), FragmentUtils.getHotBlogFragment())
        view_pager.adapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        view_pager.offscreenPageLimit = 1
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                val argsJson = JSONObject()
                try {
                    // Any position other than 0 is reported as "bowen"; with two pages, that means
                    // position 1.
                    argsJson.put("type", if (position == 0) "launch" else "bowen")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("hot_ads_list_page", "click", "0", "change_tab", argsJson.toString())
            }
        })
        // setupWithViewPager reads each tab's label from the adapter's page titles.
        tab_layout.setupWithViewPager(view_pager)
        // The listener is declared below but initialised as a property at construction, so it
        // already exists when initData runs.
        app_bar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * For example, with a 600px header, a 150px toolbar and a 60px status bar, the title appears
     * once the offset reaches -390 or lower.
     */
    private var onOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // Show the toolbar title once the header has collapsed down to the toolbar
            if (verticalOffset + collapsing_toolbar.height <= toolbar.height + DeviceUtils.getStatusBarHeight(getActivity())) {
                toolbar_title.visibility = View.VISIBLE
            } else {
                toolbar_title.visibility = View.GONE
            }
            // Posts the raw offset to subscribers tagged "hotBlogOffsetChanged" on every offset
            // change.
            EventBus.getDefault().post(verticalOffset, "hotBlogOffsetChanged")
        }
    }

    /**
     * Runs when an EventBus post is tagged "hotADTopPic". Both callbacks return false, so Glide
     * still puts the error drawable or the loaded bitmap into iv_top_bg itself.
     */
    @Subscriber(tag = "hotADTopPic")
    fun getPicUrl(picUrl: String?) {
        GlideArms.with(this)
            .asBitmap()
            .load(picUrl)
            .placeholder(R.mipmap.ic_case_default)
            .fallback(R.mipmap.ic_case_default)
            .error(R.mipmap.ic_case_default)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Skips tinting if the cover view is gone by the time the callback fires; on
                    // failure, the colour is always colorAccent.
                    if (null != v_top_cover) {
                        dominantColor = ArmsUtils.getColor(getActivity(), R.color.colorAccent)
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                        // Each of the three stops adds a different high-byte constant to
                        // dominantColor and truncates the result to Int; onResourceReady repeats
                        // the same formula.
                        gradientDrawable.colors = intArrayOf(
                            (0xff000000 + dominantColor).toInt(), (0xF2000000 + dominantColor).toInt(),
                            (0xd8000000 + dominantColor).toInt()
                        )
                        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        v_top_cover.background = gradientDrawable
                        // The scrim uses the plain colour, so the collapsed toolbar matches the
                        // gradient's base hue.
                        collapsing_toolbar.setContentScrimColor(dominantColor)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (null != v_top_cover) {
                        // A null bitmap gives a null palette, which sends the colour straight to
                        // colorAccent below.
                        val palette = if (resource == null) null else Palette.from(resource).generate()
                        // Tries the light vibrant swatch first, then the dominant swatch, and
                        // finally colorAccent.
                        dominantColor = palette?.getLightVibrantColor(
                            palette.getDominantColor(
                                ArmsUtils.getColor(
                                    getActivity(), R.color.colorAccent
                                )
                            )
                        )
                            ?: ArmsUtils.getColor(getActivity(), R.color.colorAccent)
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                        gradientDrawable.colors = intArrayOf(
                            (0xff000000 + dominantColor).toInt(), (0xF2000000 + dominantColor).toInt(),
                            (0xd8000000 + dominantColor).toInt()
                        )
                        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        v_top_cover.background = gradientDrawable
                        collapsing_toolbar.setContentScrimColor(dominantColor)
                    }
                    return false
                }
            })
            .into(iv_top_bg)
    }

    /**
     * Holds the last colour chosen by getPicUrl's callbacks; it stays 0 until a load finishes.
     */
    private var dominantColor: Int = 0

    /**
     * Inside the anonymous listeners, this refers to the listener, so they call getActivity to
     * reach the activity.
     */
    fun getActivity(): Activity {
        return this
    }

}
