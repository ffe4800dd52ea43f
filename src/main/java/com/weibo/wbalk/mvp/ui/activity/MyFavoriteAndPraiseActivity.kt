/*
 * Shows one screen for either the user's favorites or likes, chosen by the "type" extra:
 * "myFavorite" gives favorites, and any other value or a missing extra gives likes. initData reads
 * the extras, sets the title, sends a page-show event, and builds four fragments that share one
 * arguments bundle carrying the type. These fragments and the four titles go to a ViewPager linked
 * to a TabLayout. The stored type is read again on each tab change and on back press to pick which
 * page's events are sent.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter

class MyFavoriteAndPraiseActivity : BaseActivity<BasePresenter<*, *>>() {
    private lateinit var fragmentList: List<Fragment>
    /**
     * Titles match fragmentList by index, so the two must keep the same order and length.
     */
    private val titles = arrayOf("经典案例", "行业资讯", "营销专题", "创意参考")
    /**
     * Stays null when the extra is absent; every check then treats it like any value other than
     * "myFavorite".
     */
    private var type: String? = ""
    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()
        type = intent.getStringExtra("type")
        // Defaults to 0, the first tab, when the extra is absent.
        val tabCurrentItem = intent.getIntExtra("tabCurrentItem", 0)
        if (type == "myFavorite") {
            SimaStatisticHelper.sendSimaCustomEvent("my_fav_page", "show", "0", "page_show")
            findViewById<TextView>(R.id.toolbar_title).text = "收藏"
        } else {
            SimaStatisticHelper.sendSimaCustomEvent("my_praise_page", "show", "0", "page_show")
            findViewById<TextView>(R.id.toolbar_title).text = "点赞"
        }
        // This single Bundle is set as the arguments of all four fragments, so each reads the same
        // type.
        val args = Bundle()
        args.putString("type", type)

        //创建Fragment
        val myCaseFragment = FragmentUtils.getMyCaseFragment()
        myCaseFragment.arguments = args
        val myArticleFragment = FragmentUtils.getMyArticleFragment()
        myArticleFragment.arguments = args
        val myTopicFragment = FragmentUtils.getMyTopicFragment()
        myTopicFragment.arguments = args
        val myCreativeFragment = FragmentUtils.getMyCreativeFragment()
        myCreativeFragment.arguments = args
        fragmentList =
            listOf(myCaseFragment, myArticleFragment, myTopicFragment, myCreativeFragment)

        //给ViewPager设置适配器
        val tabPagerAdapter =
            FragmentAdapter(supportFragmentManager, fragmentList, titles)
        findViewById<ViewPager>(R.id.view_pager).adapter = tabPagerAdapter
        // With four fragments this is 3, so once created no page is dropped when switching tabs.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit =
            fragmentList.size - 1 //设置ViewPager最大缓存的页面个数
        // Set before the listener is added, so this initial jump sends no change_tab event.
        findViewById<ViewPager>(R.id.view_pager).currentItem = tabCurrentItem
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Sends the same event for every tab; position is not used.
            override fun onPageSelected(position: Int) {
                if (type == "myFavorite") {
                    SimaStatisticHelper.sendSimaCustomEvent("my_fav_page", "click", "0", "change_tab")
                } else {
                    SimaStatisticHelper.sendSimaCustomEvent("my_praise_page", "click", "0", "change_tab")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //将TabLayout和ViewPager进行关联，让两者联动起来
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
    }

    override fun onBackPressed() {
        // The event is sent after super starts finishing the activity, and still runs in this
        // call.
        super.onBackPressed()
        if (type == "myFavorite") {
            SimaStatisticHelper.sendSimaCustomEvent("my_fav_page", "click", "0", "goback")
        } else {
            SimaStatisticHelper.sendSimaCustomEvent("my_praise_page", "click", "0", "goback")
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_favorite_and_praise
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}


}
