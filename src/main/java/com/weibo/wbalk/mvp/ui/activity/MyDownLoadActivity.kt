/*
 * Shows a four-tab download screen in which each tab hosts a fixed fragment built by
 * FragmentUtils, tied to a ViewPager and a TabLayout. No presenter or injection is set up;
 * initData builds the list once, and its order has to match the titles array.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import kotlinx.android.synthetic.main.activity_my_download.*

class MyDownLoadActivity : BaseActivity<BasePresenter<*, *>>() {

    // Assigned in initData; it must be set before the adapter is created.
    private lateinit var fragmentList: List<Fragment>

    // Left empty: this screen has no component to inject.
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    // The positions line up with fragmentList: case, article, topic, product.
    private var titles = arrayOf("经典案例","行业资讯","营销专题","营销工具")

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_my_download

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()

        toolbar_title.text = "我的下载"
        val myDownloadCaseFragment = FragmentUtils.getMyDownloadCaseFragment()
        val myDownloadArticleFragment = FragmentUtils.getMyDownloadArticleFragment()
        val myDownloadTopicFragment = FragmentUtils.getMyDownloadTopicFragment()
        val myDownloadProductFragment = FragmentUtils.getMyDownloadProductFragment()

        fragmentList = listOf(
            myDownloadCaseFragment,
            myDownloadArticleFragment,
            myDownloadTopicFragment,
            myDownloadProductFragment
        )

        //创建ViewPager适配器
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
        //为ViewPager设置适配器
        view_pager.adapter = fragmentAdapter
        // Three off-screen pages plus the visible one cover all four tabs, so no fragment is
        // destroyed while switching.
        view_pager.offscreenPageLimit = 3
        //使TabLayout和ViewPager相关联
        tab_layout.setupWithViewPager(view_pager)
    }
}
