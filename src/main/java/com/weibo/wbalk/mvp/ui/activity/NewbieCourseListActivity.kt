/*
 * Shows a scrollable list of newbie courses, using a list passed in the launching intent or, when
 * none is given, asking the presenter to load one. Dagger injection in setupActivityComponent must
 * run before initData, because initData uses the injected adapter and list. The app bar offset
 * listener switches between an expanded header look and a collapsed toolbar look. The scroll
 * listener reports the visible course ids once scrolling stops, and item clicks log progress
 * ratios and then route to the course detail page. Event bus messages for lesson study or exam
 * updates trigger a reload through the presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerNewbieCourseListComponent
import com.weibo.wbalk.mvp.contract.NewbieCourseListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.presenter.NewbieCourseListPresenter
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_newbie_course_list.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject
import org.simple.eventbus.Subscriber

class NewbieCourseListActivity : BaseActivity<NewbieCourseListPresenter>(), NewbieCourseListContract.View {
    @Inject
    lateinit var courseAdapter: NewbieCourseAdapter
    @Inject
    lateinit var courseList: MutableList<WeDreamCourse>

    /**
     * Builds the component with this activity as the view and injects courseAdapter and
     * courseList; both are lateinit, so reading either before this runs throws.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewbieCourseListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_newbie_course_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        SimaStatisticHelper.sendSimaCustomEvent("wedream_task_course_list_page", "show", "0", "page_show")
        UltimateBarX.with(this)
                .fitWindow(false)
                .applyStatusBar()
        // fitWindow(false) lets content draw under the status bar, so the toolbar and both header
        // views are padded by the status bar height.
        UltimateBarX.addStatusBarTopPadding(toolbar)
        UltimateBarX.addStatusBarTopPadding(rl_top)
        UltimateBarX.addStatusBarTopPadding(v_top_radius)

        //初始化布局
        toolbar_back.setOnClickListener {
            onBackPressed()
        }
        app_bar.addOnOffsetChangedListener(onOffsetChangedListener)

        //获取参数
        val params = intent.getParcelableArrayListExtra<WeDreamCourse>("newbie_course_list")
        // A missing or empty extra keeps the injected (empty) list, which the presenter fills in
        // the data step below.
        if (!params.isNullOrEmpty()) {
            // Replaces the injected list reference, so every later read in this activity,
            // including the click and scroll handlers, uses the intent's list.
            courseList = params
        }

        //初始化列表
        val footerView = View(this)
        val footerParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 38f))
        footerView.layoutParams = footerParams
        courseAdapter.addFooterView(footerView)
        courseAdapter.setOnItemClickListener(itemClickListener)
        rv_course.layoutManager = LinearLayoutManager(this)
        rv_course.adapter = courseAdapter
        rv_course.addOnScrollListener(onScrollListener)

        //请求数据
        if (courseList.isNotEmpty()) {
            // The presenter is handed the same list and the adapter shows it at once; otherwise
            // the list stays empty until the presenter's load completes.
            mPresenter?.resetCourseList(courseList)
            courseAdapter.setNewData(courseList)
        } else {
            mPresenter?.requestCourseList()
        }
    }

    private fun jumpCourseDetail(position: Int) {
        // Returns for any position at or beyond the list size.
        if (courseList.isNullOrEmpty() || position >= courseList.size) {
            return
        }

        val courseId = courseList.get(position)?.id ?: return
        // Ratio of finished to total lessons, e.g. 3 of 4 gives 0.75; a null count goes through
        // toString as the text "null" before parsing.
        val done_lesson_and_total_lesson_rate: Double =
                ALKUtils.stringToDouble(courseList.get(position)?.lesson_finish_count.toString()) / ALKUtils.stringToDouble(
                        courseList.get(position)?.lesson_count.toString()
                )
        val done_lesson_and_total_exam_rate: Double =
                ALKUtils.stringToDouble(courseList.get(position)?.exam_finish_count.toString()) / ALKUtils.stringToDouble(
                        courseList.get(position)?.exam_count.toString()
                )

        var jsonObject = JSONObject()
        // If a total parses to 0, the ratio is NaN or infinite, JSONObject.put rejects it with a
        // JSONException, the catch prints it, and the event is sent with only the keys added
        // before the failing one.
        try {
            jsonObject.put("courseId", courseId)
            jsonObject.put("lesson", done_lesson_and_total_lesson_rate)
            jsonObject.put("quiz", done_lesson_and_total_exam_rate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SimaStatisticHelper.sendSimaCustomEvent(
                "wedream_task_course_list_page",
                "click",
                "0",
                "detail_entry",
                jsonObject.toString()
        )

        // Routes by path, passing the course id as the int extra "id".
        ARouter.getInstance()
                .build("/wedream/course/detail")
                .withInt("id", courseId)
                .navigation()
    }

    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<out Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpCourseDetail(position)
        }
    }

    private val onOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // The visible height of the collapsing area is its height plus the negative offset;
            // e.g. height 600, offset -450, toolbar 100, status bar 60 gives 150 <= 160, so the
            // collapsed style applies.
            if (collapsing_toolbar.height + verticalOffset <= toolbar.height + DeviceUtils.getStatusBarHeight(activity)) {
                rl_toolbar.setBackgroundColor(ArmsUtils.getColor(activity, R.color.we_dream_newbie_course_top_bg))
                toolbar_title.visibility = View.VISIBLE
                v_top_radius.visibility = View.INVISIBLE
                rl_top.visibility = View.INVISIBLE
            } else {
                rl_toolbar.setBackgroundColor(ArmsUtils.getColor(activity, R.color.transparent))
                toolbar_title.visibility = View.GONE
                v_top_radius.visibility = View.VISIBLE
                rl_top.visibility = View.VISIBLE
            }
        }
    }


    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reporting only on idle sends one event per scroll rather than one per frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val ids = StringBuilder()
                for (i in 0 until rv_course.childCount) {
                    val view = rv_course.getChildAt(i)
                    // Subtracting the header count maps an adapter position to a list index;
                    // footers and NO_POSITION (-1) fail the range check below.
                    val position = rv_course.getChildAdapterPosition(view) - courseAdapter.headerLayoutCount
                    if (position >= 0 && position < courseList.size) {
                        // Ids are joined with a trailing comma, e.g. "12,15,", and a null id
                        // appends "null".
                        ids.append(courseList[position]?.id).append(",")
                    }
                }
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("ids", ids)
                    jsonObject.put("type", "course_show")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent(
                    "wedream_task_course_list_page", "course_show", "0", "list",
                    jsonObject.toString()
                )
            }
        }
    }

    /**
     * Both subscribers ignore the message and reload the whole list.
     */
    @Subscriber(tag = "lesson_study")
    fun updateLessonList(message: String) {
        mPresenter?.requestCourseList()
    }

    @Subscriber(tag = "update_exam_list")
    fun updateExamList(message: String) {
        mPresenter?.requestCourseList()
    }

    /**
     * Exposes this activity to the contract; the offset listener also uses it as the context for
     * colors and the status bar height.
     */
    override val activity: Activity
        get() = this

    /**
     * The toolbar back button routes here too, so both paths log the back event after the default
     * back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_task_course_list_page", "click", "0", "back")
    }
}
