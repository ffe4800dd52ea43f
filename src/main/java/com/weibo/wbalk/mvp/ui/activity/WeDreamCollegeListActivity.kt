/*
 * Hosts the course category tabs. After injection it shows the loading state and requests
 * categories. When the presenter returns them, it builds one course-list fragment per category
 * inside a ViewPager linked to a TabLayout. The id extra preselects a tab. Page shows, tab changes
 * and back presses are reported as statistics events.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.di.component.DaggerWeDreamCollegeListComponent
import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.mvp.presenter.WeDreamCollegeListPresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_we_dream_college_list.*

class WeDreamCollegeListActivity : BaseActivity<WeDreamCollegeListPresenter>(), WeDreamCollegeListContract.View {

    // Category to preselect, read from the id extra. It defaults to 0, and with no matching
    // category the pager stays on the first tab.
    private var cId: Int = 0

    private lateinit var titles: Array<String?>
    private var fragmentList = ArrayList<Fragment>()

    // Replaced by the presenter's list in showCourseCategory. Its indices line up with the pager
    // positions and with fragmentList.
    private var courseCategoryList = ArrayList<WeDreamCourseCategory?>()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamCollegeListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_college_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "show", "0", "page_show")

        toolbar_back.setOnClickListener { onBackPressed() }
        cId = intent.getIntExtra("id", 0)
        showLoading()
        mPresenter?.requestCourseCategory()
    }

    private fun initTabLayout() {
        titles = arrayOfNulls<String>(courseCategoryList.size + 1)
        for (i in courseCategoryList.indices) {
            titles[i] = courseCategoryList[i]?.name

            // The category id is stored under courseCategoryId only when it is non-null and the
            // fragment already has an arguments bundle; otherwise nothing is stored.
            val weDreamCourseListFragment = FragmentUtils.getWeDreamCourseListFragment()
            val id = courseCategoryList[i]?.id
            if (id != null) {
                weDreamCourseListFragment.arguments?.putInt("courseCategoryId", id)
            }

            fragmentList.add(weDreamCourseListFragment)
        }

        val adapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)

        // Keeps every category page alive off screen, so switching tabs does not recreate
        // fragments.
        vp_college.offscreenPageLimit = fragmentList.size
        vp_college.adapter = adapter
        vp_college.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The position indexes courseCategoryList because fragments were added in list order.
            // A null category sends the text null as its id.
            override fun onPageSelected(position: Int) {
                val category = courseCategoryList[position]
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "click", "${category?.id}", "change_tab")
            }
        })

        // The last match wins: ids [3,5,5] with cId 5 select index 2.
        for (i in 0 until courseCategoryList.size) {
            if (cId == courseCategoryList[i]?.id) {
                vp_college.currentItem = i
            }
        }

        tab_layout.setupWithViewPager(vp_college)
    }

    override fun showCourseCategory(list: List<WeDreamCourseCategory?>?) {
        // A null or empty list is ignored here, since the presenter already sends the empty case
        // to the no-data state.
        if (list != null && list.isNotEmpty()) {
            courseCategoryList = list as ArrayList<WeDreamCourseCategory?>
            initTabLayout()
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getActivity(), message)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getLoadPageView(): LoadPageView? {
        return load_page_view
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

    // The back event is sent after the default handling. The toolbar back button also routes here.
    override fun onBackPressed() {
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "click", "0", "back")
    }
}
