/*
 * Shows the user's own notes in two tabs, backed by a ViewPager with one fragment per tab. The
 * titles array holds the tab labels and is handed to FragmentAdapter together with the fragment
 * list, in matching order. EventBus subscribers tagged with the publish and like counts rewrite
 * the label at the matching index and call notifyDataSetChanged. TabLayout then redraws the labels
 * from the adapter. The titles array must exist before the adapter is built in initData.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerPlanetMyNoteComponent
import com.weibo.wbalk.mvp.contract.PlanetMyNoteContract
import com.weibo.wbalk.mvp.presenter.PlanetMyNotePresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter

import kotlinx.android.synthetic.main.activity_planet_my_note.*
import org.simple.eventbus.Subscriber

class PlanetMyNoteActivity : BaseActivity<PlanetMyNotePresenter>(), PlanetMyNoteContract.View {

    /**
     * Index 0 pairs with the publish fragment and index 1 with the like fragment; the subscribers
     * below rely on this order.
     */
    private var titles = arrayOf("我的发布", "我的点赞")
    private lateinit var fragmentList: List<Fragment>

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPlanetMyNoteComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_planet_my_note
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(false)
            .colorRes(R.color.we_dream_planet_bg)
            .applyStatusBar()
        UltimateBarX.with(this)
            .colorRes(R.color.we_dream_planet_bg)
            .applyNavigationBar()

        iiv_back.setIcon(IconicsDrawable(activity, ALKFont.Icon.alk_left_back_arrow).apply {
            colorInt = ArmsUtils.getColor(activity, R.color.white)
            sizeDp = 16
        })

        toolbar.setBackgroundColor(ArmsUtils.getColor(activity, R.color.we_dream_planet_bg))
        toolbar_title.text = "我的笔记"
        toolbar_title.setTextColor(ArmsUtils.getColor(activity, R.color.white))

        val myPublishFragment = FragmentUtils.getPlanetMyPublishFragment()
        val myLikeFragment = FragmentUtils.getPlanetMyLikeFragment()
        // The list order must match titles, otherwise a tab would show the wrong label.
        fragmentList = listOf(myPublishFragment, myLikeFragment)
        view_pager.adapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        view_pager.offscreenPageLimit = 1
        // The tab labels come from the adapter's page titles, so they change only after the
        // adapter is notified.
        tab_layout.setupWithViewPager(view_pager)

    }

    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    @Subscriber(tag = "planetMyNotePublishCount")
    fun showNotePublishCount(count: Int) {
        // A count of zero or less keeps the default label; a count of 3 sets the label to "我发布的
        // (3)".
        if (count > 0) {
            titles[0] = "我发布的 (${count})"
            view_pager.adapter?.notifyDataSetChanged()
        }
    }

    @Subscriber(tag = "planetMyNoteLikeCount")
    fun showNoteLikeCount(count: Int) {
        // Works the same way as the publish count, but writes to the second tab's label.
        if (count > 0) {
            titles[1] = "我点赞的 (${count})"
            view_pager.adapter?.notifyDataSetChanged()
        }
    }

}
