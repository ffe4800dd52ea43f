/*
 * Shows a new hire's task list and blocks the screen with a notice when the hire period is over.
 * Dagger injection supplies the adapter and task list, then initData sets up the toolbar and the
 * list and asks the presenter for progress. The presenter answers through showCourseList,
 * showTaskList and showProgress. Event-bus subscribers request progress again after a note is
 * published or the exam list changes. Taps act only on tasks whose status is "waiting".
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerNewbieTopicComponent
import com.weibo.wbalk.mvp.contract.NewbieTopicContract
import com.weibo.wbalk.mvp.model.entity.NewBieProgress
import com.weibo.wbalk.mvp.model.entity.NewBieTask
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.presenter.NewbieTopicPresenter
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_newbie_topic.*
import org.simple.eventbus.Subscriber

class NewbieTopicActivity : BaseActivity<NewbieTopicPresenter>(), NewbieTopicContract.View {
    @Inject
    lateinit var taskAdapter: NewBieTaskAdapter

    @Inject
    lateinit var taskList: MutableList<NewBieTask>

    /**
     * Starts empty and is replaced by showCourseList; it is the list handed to the course route on
     * a tap at position 0.
     */
    private var courseList:ArrayList<WeDreamCourse>? = ArrayList()
    /**
     * Fills the lateinit taskAdapter and taskList; using either before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewbieTopicComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        SimaStatisticHelper.sendSimaCustomEvent("wedream_task_page","show","0","page_show")
        UltimateBarX.with(this)
            .fitWindow(false)
            .applyStatusBar()

        // With fitWindow(false) the content draws under the status bar, so the toolbar gets top
        // padding of that bar's height.
        toolbar_back.let {
            UltimateBarX.addStatusBarTopPadding(it)
        }

        // Goes through onBackPressed, so the toolbar arrow also sends the "back" event.
        toolbar_back.setOnClickListener {
            this.onBackPressed()
        }

        rv_task.layoutManager = LinearLayoutManager(activity)
        rv_task.adapter = taskAdapter
        taskAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = taskList[position]
            // A null status compares unequal to "waiting", so such a tap does nothing.
            if(bean?.status.equals("waiting")){
                // position 0 is the course task, position 1 the note task
                when(position){
                    0 ->{
                        SimaStatisticHelper.sendSimaCustomEvent("wedream_task_page","click","0","task_course_list")
                        ARouter.getInstance()
                            .build("/wedream/task/course")
                            .withParcelableArrayList("newbie_course_list", courseList)
                            .navigation()
                    }
                    1 ->{
                        ARouter.getInstance()
                            .build("/wedream/note/create")
                            .navigation()
                    }
                }
            }
        }

        mPresenter?.requestNewbieProgress()
    }

    override fun showCourseList(list: List<WeDreamCourse>?) {
        // A null list leaves courseList null, and the course route then gets null for
        // "newbie_course_list".
        courseList = list as ArrayList<WeDreamCourse>?
    }

    override fun showTaskList() {
        rv_task.visibility = View.VISIBLE
    }

    override fun showProgress(newBieProgress: NewBieProgress?) {
        // swallows taps on the cover
        v_pop_cover.setOnClickListener {  }
        btn_confirm.setOnClickListener { killMyself() }
        tv_notice_content.text = "抱歉，此任务仅针对入职" + newBieProgress?.hire_duration?.limit + "天以内的新人"
        // The notice shows only when been_exceeded is exactly true; a null progress or
        // hire_duration hides it.
        fl_open_notice.visibility = if(newBieProgress?.hire_duration?.been_exceeded == true) View.VISIBLE else View.GONE
    }

    @Subscriber(tag = "planetNotePublish")
    fun notePublish(status: Boolean?) {
        // Only a true status refreshes; false or null is ignored.
        if(status == true){
            mPresenter?.requestNewbieProgress()
        }
    }

    @Subscriber(tag = "update_exam_list")
    fun updateExamList(tag: String?) {
        // The tag's value is unused; every post refreshes progress.
        mPresenter?.requestNewbieProgress()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_newbie_topic
    }

    /**
     * Supplies this Activity as the context for the layout manager and for toasts.
     */
    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun killMyself() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super, so it is sent even though the activity is already finishing.
        SimaStatisticHelper.sendSimaCustomEvent("wedream_task_page","click","0","back")
    }


}
