/*
 * Hosts three child list pages in a ViewPager, with a tab row that follows both taps and swipes,
 * plus several entry points that send a statistic and open the search or tag screens. lazyLoadData
 * wires the views and builds the pages. onTabSelected owns the tab styling and the category
 * statistic, and both tab taps and ViewPager page changes go through it. An AppBarLayout offset
 * listener shows a summary bar of the selected filters once the filter view scrolls out of sight,
 * and toggles between expanded and collapsed toolbar styles. EventBus subscribers rebuild the
 * filter summary text and jump to a page by index. The shared state (currentItem, tvTabs,
 * fragmentList, isToolbarSet) is read by all of these paths.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.base.BaseFragment
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.AnimatorUtils
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.mvp.model.entity.CreativeListFilterEvent
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.widget.CreativeFilterView

import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class CreativeListFragment: BaseLazyLoadFragment<BasePresenter<*,*>>() {
    /**
     * Index of the selected page, from 0 to 2. lazyLoadData ends by passing it to onTabSelected,
     * so a repeated lazy load restores the same page.
     */
    private var currentItem = 0
    /**
     * Tab labels in page order, matching titles and fragmentList by index. The list stays empty
     * until lazyLoadData fills it, and onTabSelected does nothing while it is empty.
     */
    private val tvTabs = mutableListOf<TextView?>()

    /**
     * Built only once, so later calls to lazyLoadData reuse the same child fragment instances.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titles = arrayOf("博文", "图片", "视频")

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_creative_list, container, false)
    }

    /**
     * All view lookups go through requireView(), so this method must run only while the fragment's
     * view exists.
     */
    override fun lazyLoadData() {
        tvTabs.clear()
        tvTabs.add(requireView().findViewById(R.id.tv_blog))
        tvTabs.add(requireView().findViewById(R.id.tv_pic))
        tvTabs.add(requireView().findViewById(R.id.tv_video))
        requireView().findViewById<TextView>(R.id.tv_blog).setOnClickListener { onTabSelected(0) }
        requireView().findViewById<TextView>(R.id.tv_pic).setOnClickListener { onTabSelected(1) }
        requireView().findViewById<TextView>(R.id.tv_video).setOnClickListener { onTabSelected(2) }
        // Pages are added in the same order as titles: the blog list at index 0, images at 1 and
        // video at 2.
        if (fragmentList.isEmpty()) {
            val blogListFragment = FragmentUtils.getCreativeBlogListFragment()
            val imageListFragment = FragmentUtils.getCreativeImageListFragment()
            val videoListFragment = FragmentUtils.getCreativeVideoListFragment()
            fragmentList.add(blogListFragment)
            fragmentList.add(imageListFragment)
            fragmentList.add(videoListFragment)
        }
        // Uses childFragmentManager, so the pages are children of this fragment.
        val fragmentAdapter = FragmentAdapter(childFragmentManager, fragmentList, titles)
        // Routes swipes through onTabSelected, so the tab styling and the statistic follow swipes
        // as well as taps.
        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                onTabSelected(position)
            }
        })
        requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter = fragmentAdapter
        // With three pages, a limit of 2 keeps every page alive on either side of the current one.
        requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).offscreenPageLimit = 2
        // Turning off focus makes a tap open the search screen instead of the keyboard. The card
        // and the collapsed icon send the same event and route.
        requireView().findViewById<EditText>(R.id.et_search).isFocusable = false
        requireView().findViewById<EditText>(R.id.et_search).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.et_search).setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "search_entry")
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }
        requireView().findViewById<CardView>(R.id.cv_search).setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "search_entry")
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }
        requireView().findViewById<IconicsImageView>(R.id.iv_search_collapse).setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "search_entry")
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }
        requireView().findViewById<IconicsImageView>(R.id.iv_classify).setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "tag_entry")
            ARouter.getInstance().build("/case/tags").navigation()
        }

        // Tapping the summary bar tells the lists to scroll to top and re-expands the app bar. The
        // offset listener then hides this bar again once the filter view is back in view.
        requireView().findViewById<RelativeLayout>(R.id.rl_filter_selected).setOnClickListener {
            EventBus.getDefault().post("", "creative_list_scroll_to_top")
            requireView().findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true)

        }

        requireView().findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(onOffsetChangedListener)
        requireView().findViewById<CoordinatorLayout>(R.id.cd_layout).setOnTouchListener(onOnTouchListener)
        // Applies the styling for the restored page. If the ViewPager is already on that page, the
        // tabs are restyled directly.
        onTabSelected(currentItem)
    }

    /**
     * After the status bar is applied with fitWindow(false), the search row gets the status bar's
     * top padding.
     */
    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(false)
                .light(true)
                .applyStatusBar()
        UltimateBarX.addStatusBarTopPadding(requireView().findViewById<RelativeLayout>(R.id.rl_search))
    }

    /**
     * Forwards the component to whatever is in fragmentList when this is called. Each entry must
     * be a BaseFragment, or the cast throws.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        fragmentList.forEach {
            (it as BaseFragment<*>).setupFragmentComponent(appComponent)
        }
    }

    override fun setData(data: Any?) {

    }

    private fun onTabSelected(position: Int) {
        // Skips calls made before lazyLoadData and any index past the last tab.
        if (tvTabs.isEmpty() || position >= tvTabs.size) return
        currentItem = position
        // A page change fires onPageSelected, which calls back here with the same position and
        // finishes the work there.
        val viewPager = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        if (viewPager.currentItem != position) {
            viewPager.currentItem = position
            return
        }
        // Resets every tab to 16sp normal, then marks only the selected one at 21sp bold.
        tvTabs.forEach {
            it?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it?.typeface = Typeface.DEFAULT
        }
        tvTabs[position]?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
        tvTabs[position]?.typeface = Typeface.DEFAULT_BOLD

        // Statistic category: 0 maps to "bowen", 1 to "image", and any other value to "video".
        // After the guard, only 2 reaches that last branch.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", if (position == 0) {
                "bowen"
            } else if(position == 1) {
                "image"
            } else {
                "video"
            })
        } catch (e:Exception) {
            e.printStackTrace()
        }
        SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "category", jsonObject.toString())
    }

    /**
     * True while the expanded toolbar style is shown. The animations run only when the offset
     * crosses the threshold and this flag flips, not on every offset callback.
     */
    var isToolbarSet = true

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * For example, with a filter view 300px tall, an offset of -300 gives 0 and shows the summary
     * bar, while -299 hides it. The visibility checks make each switch happen once per crossing.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        if (requireView().findViewById<CreativeFilterView>(R.id.creative_filter_view).height + verticalOffset <= 0 && requireView().findViewById<RelativeLayout>(R.id.rl_filter_selected).visibility == View.GONE) {
            requireView().findViewById<RelativeLayout>(R.id.rl_filter_selected).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.v_filter_selected_divider).visibility = View.VISIBLE
        } else if (requireView().findViewById<CreativeFilterView>(R.id.creative_filter_view).height + verticalOffset > 0 && requireView().findViewById<RelativeLayout>(R.id.rl_filter_selected).visibility == View.VISIBLE) {
            requireView().findViewById<RelativeLayout>(R.id.rl_filter_selected).visibility = View.GONE
            requireView().findViewById<View>(R.id.v_filter_selected_divider).visibility = View.GONE
        }
        // Broadcasts every raw offset, whether or not the visibility changed.
        EventBus.getDefault().post(verticalOffset, "creativeListOffsetChanged")
        // The threshold is -100. An offset of -80 selects the expanded style, and -120 selects the
        // collapsed style.
        if (verticalOffset >= -100) {
            if (!isToolbarSet) {
                // Scales the tab row and both icons back from 0.8484849 up to 1.0.
                AnimatorUtils.getInstance().setScale(requireView().findViewById<LinearLayout>(R.id.ll_top_tab), 0.8484849f, 1.0f,null)
                AnimatorUtils.getInstance().setScale(requireView().findViewById<IconicsImageView>(R.id.iv_classify), 0.8484849f, 1.0f, null)
                // The search card and the collapsed icon swap visibility when this third animation
                // starts, not when it ends.
                AnimatorUtils.getInstance().setScale(requireView().findViewById<IconicsImageView>(R.id.iv_search_collapse), 0.8484849f, 1.0f, object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        requireView().findViewById<CardView>(R.id.cv_search).visibility = View.VISIBLE
                        requireView().findViewById<IconicsImageView>(R.id.iv_search_collapse).visibility = View.GONE
                    }

                })
                isToolbarSet = true
            }

        } else {
            if (isToolbarSet) {
                // Shrinks the same three views from 1.0 to 0.8484849 as the bar collapses.
                AnimatorUtils.getInstance().setScale(requireView().findViewById<LinearLayout>(R.id.ll_top_tab), 1.0f, 0.8484849f, null)
                AnimatorUtils.getInstance().setScale(requireView().findViewById<IconicsImageView>(R.id.iv_classify), 1.0f, 0.8484849f, null)
                AnimatorUtils.getInstance().setScale(requireView().findViewById<IconicsImageView>(R.id.iv_search_collapse), 1.0f, 0.8484849f, object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        requireView().findViewById<CardView>(R.id.cv_search).visibility = View.GONE
                        requireView().findViewById<IconicsImageView>(R.id.iv_search_collapse).visibility = View.VISIBLE
                    }

                })
                isToolbarSet = false
            }
        }
    }


    /**
     * Returns true, so the listener reports every touch on the coordinator layout as handled.
     */
    private val onOnTouchListener = View.OnTouchListener { _, event ->
        var x = 0f
        var y = 0f
        if (event.action == MotionEvent.ACTION_DOWN) {
            x = event.x
            y = event.y
        }

        if(event.action == MotionEvent.ACTION_UP) {
            //记录移动终点
            val endX = event.x
            val endY = event.y
            when {
                (y - endY) > 50 -> {
                }
                (endY - y) > 50 -> {
                }
                (x - endX) > 50 -> {
                }
                (endX - x) > 50 -> {
                }
            }
        }
        true
    }

    /**
     * Rebuilds the summary from the whole filter state in filterEvent.value, reading only tags
     * marked selected. The event type only decides which statistic is sent. A null event or an
     * empty list returns early and leaves the text unchanged.
     */
    @Subscriber(tag = "creative_list_click_filter")
    fun clickFilter(filterEvent: CreativeListFilterEvent?) {
        if (filterEvent?.value.isNullOrEmpty()) return
        val list = filterEvent?.value
        val ids = ArrayList<String>()
        var dayTitle = ""
        var orderTitle = ""
        // Default industry label, used when no industry other than it is selected.
        var industryTitle = "全部行业"

        if (!list.isNullOrEmpty()) {
            for (caseFilterInfo in list) {
                caseFilterInfo?.tagList?.let { tagList ->
                    if (tagList.isNotEmpty()) {
                        tagList.forEach {  filterTagInfo ->
                            if (filterTagInfo.selected) {
                                // A tag's group is decided by its parent's filterTitle. Tags in
                                // other groups are ignored.
                                when (caseFilterInfo.filterTitle) {
                                    "排序" -> {
                                        // If several sort tags are selected, the last one wins.
                                        // The same holds for the date group.
                                        orderTitle = filterTagInfo.name ?: ""
                                    }
                                    "行业" -> {
                                        // Selecting "全部行业" drops the industries collected so far
                                        // in this group. Selected tags that come later in the same
                                        // list are still added.
                                        if (filterTagInfo.name == "全部行业" && filterTagInfo.selected) {
                                            ids.clear()
                                        } else if (filterTagInfo.selected) {
                                            ids.add(filterTagInfo.name ?: "")
                                        }
                                    }
                                    "日期" -> {
                                        dayTitle = filterTagInfo.name ?: ""
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        // Industry label: with no ids it stays "全部行业", with one id it is that name, and with three
        // ids it becomes "行业(3)".
        if (ids.size == 1) {
            industryTitle = ids[0]
        } else if (ids.size > 1) {
            industryTitle = "行业(${ids.size})"
        }
        // For example, sort "o", two industries and no date give "o · 行业(2) · 全部时间". A blank date
        // always falls back to "全部时间".
        requireView().findViewById<TextView>(R.id.tv_filter_selected).text = "$orderTitle · $industryTitle · ${if (dayTitle.isBlank()) "全部时间" else dayTitle}"

        // Only the group named by the event's type gets a statistic. Any other type, or a null
        // type, sends nothing.
        filterEvent?.type?.let { type ->
            when(type) {
                "排序" -> {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("type", orderTitle)
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                    SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "sort", jsonObject.toString())
                }
                "日期" -> {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("type", dayTitle)
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                    SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "time", jsonObject.toString())
                }
                "行业" -> {
                    val jsonObject = JSONObject()
                    try {
                        // Joins the ids into a string such as "a,b," with a trailing comma, then
                        // passes it to ALKUtils.removeTheEndStr with ",". An empty id list gives
                        // "".
                        var idsStr = ""
                        ids.forEach {
                            idsStr = "$idsStr$it,"
                        }
                        jsonObject.put("ids", ALKUtils.removeTheEndStr(idsStr, ","))
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                    SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", "0", "industry", jsonObject.toString())
                }
            }
        }
    }


    /**
     * Indexes outside the range of titles are ignored. The jump has no animation. When the page
     * changes, onPageSelected restyles the tabs through onTabSelected.
     */
    @Subscriber(tag = "jump_creative_list")
    fun setCurrentItem(index: Int) {
        if (index < 0 || index >= titles.size) return
        currentItem = index
        requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).setCurrentItem(index, false)
    }

    /**
     * Sends the page-show statistic each time the fragment becomes visible to the user. Becoming
     * hidden sends nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "show", "0", "page_show")
        }
    }

}
