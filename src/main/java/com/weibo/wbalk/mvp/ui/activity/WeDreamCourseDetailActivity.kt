/*
 * Shows one course's detail screen. On start it logs a page-show event, lets content draw under
 * the status bar, shows the loading view and calls the presenter's two request methods with the
 * "id" intent extra. When the presenter calls refreshView, the banner is loaded with Glide, its
 * dominant color tints the header, the text fields are filled, and the four tabs are built from
 * the stored course detail. The loading view is hidden once the banner load ends, whether it
 * succeeds or fails. An app bar offset listener swaps the large header for the toolbar title as
 * the header collapses.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamCourseDetailComponent
import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseDetail
import com.weibo.wbalk.mvp.presenter.WeDreamCourseDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.widget.LoadPageView

import kotlinx.android.synthetic.main.activity_we_dream_course_detail.*

import me.jessyan.autosize.utils.AutoSizeUtils

class WeDreamCourseDetailActivity : BaseActivity<WeDreamCourseDetailPresenter?>(), WeDreamCourseDetailContract.View {
    /**
     * Starts at 0. It is only replaced when a banner bitmap yields a palette, so without one the
     * header background is set to this value.
     */
    private var dominantColor = 0
    private var courseId = 0
    private var mCourseDetail: WeDreamCourseDetail? = null
    private val fragmentList = arrayListOf<Fragment>()
    /**
     * Order must match the order fragments are added in initTabLayout and the position-to-event
     * mapping in onPageSelected.
     */
    private val titles = arrayOf("简介", "课时", "测验", "讨论")

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated component from the app component and this view, then injects this
        // activity's dependencies.
        DaggerWeDreamCourseDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_course_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        SimaStatisticHelper.sendSimaCustomEvent("wedream_course_detail_page",
                "show", "0", "page_show")

        UltimateBarX.with(this)
                .fitWindow(false)
                .applyStatusBar()

        // With fitWindow(false) the layout reaches under the status bar, so these two views get
        // its height as top padding to stay below it.
        UltimateBarX.addStatusBarTopPadding(toolbar)
        UltimateBarX.addStatusBarTopPadding(rl_top_content)

        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        showLoading()
        // A missing extra yields 0, and that 0 is still passed to both presenter calls.
        courseId = intent.getIntExtra("id", 0)
        mPresenter?.requestCourseDetail(courseId)
        mPresenter?.requestCourseView(courseId)

    }

    /**
     * Must run only after mCourseDetail is set, because the first three tabs copy data from it
     * into their argument bundles.
     */
    private fun initTabLayout() {
        val fragment1: Fragment = FragmentUtils.getWeDreamCourseIntroFragment()
        // Uses a safe call, so if the factory returns a fragment with no arguments bundle, the
        // detail is silently not passed.
        fragment1.arguments?.putParcelable("courseDetail", mCourseDetail)
        fragmentList?.add(fragment1)

        val fragment2: Fragment = FragmentUtils.getWeDreamLessonListFragment()
        // When mCourseDetail is null, no courseId is put and the lesson tab gets no id.
        mCourseDetail?.apply {
            fragment2.arguments?.putInt("courseId", id)
        }
        fragmentList?.add(fragment2)

        val fragment3: Fragment = FragmentUtils.getWeDreamQuizListFragment()
        mCourseDetail?.apply {
            fragment3.arguments?.putInt("courseId", id)
        }
        fragmentList?.add(fragment3)

        val fragment4: Fragment = FragmentUtils.getWeDreamDiscussFragment()
        fragmentList?.add(fragment4)

        val adapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
        vp_course.adapter = adapter
        // With four titles this is 3, so all pages stay alive and switching tabs does not recreate
        // them.
        vp_course.offscreenPageLimit = titles.size - 1
        vp_course.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Positions 0 to 2 map to their own labels; every other position, in practice 3,
                // is logged as discussion.
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_detail_page",
                        "click", "0",
                        if (position == 0) "introduction"
                        else if (position == 1) "lesson_list"
                        else if (position == 2) "quiz"
                        else "discussion")
            }
        })
        tab_layout.setupWithViewPager(vp_course)
        // Registered only here, so the header/title swap starts working once the detail has
        // arrived.
        app_bar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView
        get() = load_page_view

    /**
     * Called by the presenter with the fetched detail. It stores the detail first because
     * initTabLayout at the end reads it.
     */
    override fun refreshView(courseDetail: WeDreamCourseDetail?) {
        this.mCourseDetail = courseDetail

        GlideArms.with(this).asBitmap()
                .load(courseDetail?.banner)
                .transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(this, 5f)))
                .addListener(object : RequestListener<Bitmap?> {
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target. Hiding the loading view here keeps a bad banner from leaving the
                    // page stuck on loading.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                        hideLoading()
                        return false
                    }

                    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Palette is generated synchronously from the decoded bitmap.
                        val palette: Palette? = if (bitmap != null) Palette.from(bitmap).generate() else null
                        if (palette != null) {
                            // colorAccent is the fallback when the palette has no dominant swatch.
                            dominantColor = palette!!.getDominantColor(ArmsUtils.getColor(activity, R.color.colorAccent))
                        }
                        rl_bg.setBackgroundColor(dominantColor)
                        hideLoading()
                        return false
                    }

                })
                .into(iv_course_banner)

        toolbar_title.text = courseDetail?.name
        tv_course_title.text = courseDetail?.name
        tv_course_author.text = "共 " + courseDetail?.lesson_count.toString() + " 课时"
        tv_course_profile.text = courseDetail?.profile
        tv_study_amount.text = courseDetail?.study_count.toString()
        // The count and its label are both hidden when there is no detail or the count is 0.
        tv_study_amount.visibility = if (courseDetail != null && courseDetail.study_count > 0) View.VISIBLE else View.GONE
        tv_studied.visibility = if (courseDetail != null && courseDetail.study_count > 0) View.VISIBLE else View.GONE

        initTabLayout()
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

    private val onOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        // i is the app bar offset: 0 when fully expanded, negative as it collapses. Example:
        // header 600, toolbar 150, status bar 60; at i = -300 the visible height 300 is over 210,
        // so the header shows; at i = -400 it is 200, so the title shows instead.
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
            //如果小于某个值,折叠
            if (collapsing_toolbar.height + i >
                    toolbar.height + DeviceUtils.getStatusBarHeight(activity)) {
                rl_top_content.visibility = View.VISIBLE
                toolbar_title.visibility = View.GONE
            } else {
                // INVISIBLE keeps the header's layout space, so the collapsing layout does not
                // jump.
                rl_top_content.visibility = View.INVISIBLE;
                toolbar_title.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // The toolbar back button also routes here, so both back paths log the same event, sent
        // after the default back handling.
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_course_detail_page",
                "click", "0",
                "back")
    }
}
