/*
 * Runs the home screen, whose banner, recent courses and exam strip are filled asynchronously.
 * initData wires click routes and the scroll listener, then asks the presenter for banner, course
 * and exam data. The presenter answers through refreshBanner, showCourseList and showExamList.
 * Event-bus subscribers ask the presenter for the same data again when other screens post the
 * matching tags. onScrollChange switches the top toolbar between a transparent and a coloured
 * state.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamHomeComponent
import com.weibo.wbalk.mvp.contract.WeDreamHomeContract
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.presenter.WeDreamHomePresenter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamLastViewAdapter
import com.weibo.wbalk.mvp.ui.holder.BannerViewHolder
import com.weibo.wbalk.widget.banner.MZBannerView
import com.weibo.wbalk.widget.banner.MZHolderCreator

import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.Subscriber

class WeDreamHomeActivity : BaseActivity<WeDreamHomePresenter>(),
    WeDreamHomeContract.View, NestedScrollView.OnScrollChangeListener {

    /**
     * Holds the last non-empty banner list for the page click listener; it stays null until
     * refreshBanner receives data, so clicks before then do nothing.
     */
    private var bannerItemList: List<BannerItemInfo>? = null
    /**
     * Taken from the app component during setup; while it is null, showAvatar does nothing.
     */
    private var mImageLoader: ImageLoader? = null

    /**
     * Builds the Dagger component for this screen and injects this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamHomeComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
        mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_home //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reports the page view once per initData call, before any data arrives.
        SimaStatisticHelper.sendSimaCustomEvent("wedream_home_page", "show", "0", "page_show")

        // The status bar is made transparent, so the toolbar, welcome text and avatar below each
        // get top padding and are not drawn under it.
        UltimateBarX.with(this)
            .fitWindow(true)
            .transparent()
            .applyStatusBar()

        //适配toolbar
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.rl_toolbar))
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.tv_welcome))
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.iv_avatar))

        // Every scroll of this view goes to onScrollChange, which updates the toolbar.
        findViewById<NestedScrollView>(R.id.nsv_we_dream).setOnScrollChangeListener(this)

        findViewById<IconicsImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.iv_course).setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("wedream_home_page", "click", "0", "course_list")
            ARouter.getInstance().build("/wedream/course/list").navigation()
        }
        findViewById<ImageView>(R.id.iv_exam).setOnClickListener {
            ARouter.getInstance().build("/wedream/exam/list").navigation()
        }
        findViewById<ImageView>(R.id.iv_planet).setOnClickListener {
            ARouter.getInstance().build("/wedream/planet").navigation()
        }
        findViewById<ImageView>(R.id.iv_faq).setOnClickListener {
            ARouter.getInstance().build("/native/FAQHomeActivity").navigation()
        }
        // Leads to the same exam list route as the exam icon above.
        findViewById<Button>(R.id.btn_to_do).setOnClickListener {
            ARouter.getInstance().build("/wedream/exam/list").navigation()
        }

        //头像
        findViewById<ImageView>(R.id.iv_avatar).setOnClickListener {
            ARouter.getInstance().build("/wedream/mine").navigation()
        }

        // The size is read as 0 while the list is null, so no position passes and nothing is
        // routed. With 3 banners, positions 0 to 2 route and anything higher is ignored.
        findViewById<MZBannerView>(R.id.banner_home).setBannerPageClickListener { _, position ->
            if (bannerItemList?.size ?: 0 > position) {
                StaticDataManager.getInstance().schemeRoute(getActivity(), bannerItemList?.get(position)?.url)
            }
        }

        //初始化用户头像
        showAvatar("")

        //获取banner 只显示前10个
        mPresenter?.requestBanner(10)

        //获取最近浏览
        mPresenter?.requestCourseList()

        //获取考试
        mPresenter?.requestExamList()
    }

    /**
     * A null or empty result returns early, so the banner and the stored list keep their previous
     * contents.
     */
    override fun refreshBanner(bannerItemList: List<BannerItemInfo>?) {
        if (bannerItemList.isNullOrEmpty()) {
            return
        }
        this.bannerItemList = bannerItemList
        val holder = BannerViewHolder()
        findViewById<MZBannerView>(R.id.banner_home).setPages(bannerItemList, object : MZHolderCreator<BannerViewHolder> {
            override fun createViewHolder(): BannerViewHolder {
                return holder
            }
        })
        // Starts the banner only after its pages have been set.
        findViewById<MZBannerView>(R.id.banner_home).start()
    }

    /**
     * A null or empty list hides both the "last viewed" title and the list.
     */
    override fun showCourseList(courseList: List<WeDreamCourse>?) {
        if (courseList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_last_view).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_course).visibility = View.GONE
            return
        }
        val adapter = WeDreamLastViewAdapter(R.layout.item_we_dream_last_view, courseList)
        // Adds a spacer 16dp wide and 1px tall as a header, so the first course card is inset from
        // the left edge.
        val view = View(getActivity())
        view.layoutParams = ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getActivity(), 16.0f), 1)
        adapter.addHeaderView(view, 0, LinearLayout.HORIZONTAL)

        adapter.setOnItemClickListener { _, _, position ->
            if (position >= courseList.size) {
                return@setOnItemClickListener
            }
            val weDreamCourse = courseList[position]
            if (weDreamCourse != null) {
                // The course id is sent as the event value so the click can be traced to a course.
                SimaStatisticHelper.sendSimaCustomEvent("wedream_home_page", "click", weDreamCourse.id.toString(), "course_detail")

                // The detail screen receives the course id as the int extra "id".
                ARouter.getInstance()
                    .build("/wedream/course/detail")
                    .withInt("id", weDreamCourse.id)
                    .navigation()
            }
        }

        //水平排列
        findViewById<RecyclerView>(R.id.rv_course).layoutManager =
            LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        //关联适配器
        findViewById<RecyclerView>(R.id.rv_course).adapter = adapter
    }

    /**
     * A null or empty list hides the pending-exam strip. Otherwise the strip is shown when the
     * count is above 0 and hidden when it is 0.
     */
    override fun showExamList(examList: List<WeDreamExam>?) {
        if (examList.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_has_exam).visibility = View.GONE
            return
        }
        var num = 0
        //统计未开始或未结束的考试
        examList.forEach {
            // An exam counts if it has not yet started or has not yet ended. For example, an exam
            // that started yesterday and ends tomorrow counts, while one whose end time has passed
            // does not.
            if (ALKUtils.getTimeMillis(it?.start_time) > System.currentTimeMillis() ||
                ALKUtils.getTimeMillis(it?.end_time) > System.currentTimeMillis()) {
                num++
            }
        }
        if (num > 0) {
            findViewById<TextView>(R.id.tv_has_exam).text = "您有${num}个待参与的考试"
            findViewById<LinearLayout>(R.id.ll_has_exam).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_has_exam).visibility = View.GONE
        }
    }

    /**
     * Returns this activity for the contract's callers and for the context-taking calls in this
     * class.
     */
    override fun getActivity(): Activity {
        return this
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getActivity(), message)
    }

    /**
     * The toolbar turns coloured once scrollY reaches the welcome text's top, minus the toolbar
     * height, plus 14dp. For example, a top of 300px, a toolbar 120px tall and 14dp at 42px give a
     * threshold of 222. A scrollY of 222 shows the colour and the title, and 221 makes the toolbar
     * transparent again.
     */
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val welcomeViewLocation = findViewById<TextView>(R.id.tv_welcome).top
        val toolbar = findViewById<RelativeLayout>(R.id.rl_top_toolbar)
        if (scrollY >= welcomeViewLocation - toolbar.height + AutoSizeUtils.dp2px(getActivity(), 14.0f)) {
            findViewById<RelativeLayout>(R.id.rl_top_toolbar).setBackgroundColor(ArmsUtils.getColor(this, R.color.blue_33))
            findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_top_toolbar).setBackgroundColor(ArmsUtils.getColor(this, R.color.transparent))
            findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
        }
    }

    /**
     * The string payload is ignored; any post with this tag reloads the course list.
     */
    @Subscriber(tag = "course_view")
    fun updateCourseView(update: String) {
        mPresenter?.requestCourseList()
    }

    /**
     * The payload is ignored; any post with this tag reloads the exam list, which recounts the
     * strip.
     */
    @Subscriber(tag = "update_exam_list")
    fun updateExamList(update: String) {
        mPresenter?.requestExamList()
    }

    /**
     * This method is also called directly from initData with an empty string. The payload is
     * unused, and the avatar is reloaded from the current user info as a circle, with ic_avatar
     * shown on error.
     */
    @Subscriber(tag = "update_my_fragment")
    fun showAvatar(update: String) {
        mImageLoader?.let { imageLoader ->
            val userInfo: UserInfo = StaticDataManager.getInstance().userInfo
            imageLoader.loadImage(this, ImageConfigImpl
                        .builder()
                        .url(userInfo.user_avatar)
                        .errorPic(R.mipmap.ic_avatar)
                        .isCircle(true)
                        .imageView(findViewById<ImageView>(R.id.iv_avatar))
                        .build())
        }
    }

    /**
     * The toolbar back button calls this method too, so both back paths send the back event after
     * the default handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_home_page", "click", "0", "back")
    }
}
