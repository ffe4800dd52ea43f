/*
 * Shows the outcome of one quiz attempt. The attempt is identified by the "id" intent extra. The
 * page shows the score, pass or fail images, a beat percentage and the remaining retake chances.
 * It also shows a grid of right, wrong and unanswered counts and a list of recommended lessons.
 * initData wires the views, shows the loading page and asks the presenter for the exam detail. The
 * presenter answers through showExamResult, which fills every view, requests related lessons and
 * hides the loading page. Lesson taps index the injected lessonList by adapter position.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamQuizResultComponent
import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract
import com.weibo.wbalk.mvp.model.entity.AnswerSituation
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizResult
import com.weibo.wbalk.mvp.presenter.WeDreamQuizResultPresenter
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter
import com.weibo.wbalk.mvp.ui.adapter.QuizSituationAdapter
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_we_dream_quiz_result.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * 梦想测：测试结果（合格/不合格）
 */
class WeDreamQuizResultActivity : BaseActivity<WeDreamQuizResultPresenter>(),
        WeDreamQuizResultContract.View {

    /**
     * Stays 0 until initData reads the "id" extra. Every route and statistic call made from this
     * page passes this value.
     */
    private var examId = 0

    @Inject
    lateinit var lessonAdapter: ExamRelatedLessonAdapter

    @Inject
    lateinit var lessonList: MutableList<WeDreamLesson>

    /**
     * Entries are nullable because showExamResult adds null for each count when the result or its
     * answer_stat is missing.
     */
    @Inject
    lateinit var examSituationList: MutableList<AnswerSituation?>

    @Inject
    lateinit var quizSituationAdapter: QuizSituationAdapter

    //进入课程详情
    private var itemClickListener: BaseQuickAdapter.OnItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    jumpLessonDetail(position)
                }
            }

    /**
     * The injected fields are lateinit, so they throw if read before this inject call has run.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamQuizResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int =
            R.layout.activity_we_dream_quiz_result

    override fun initData(savedInstanceState: Bundle?) {
        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_result_page", "show", "0", "page_show")
        //状态栏适配
        UltimateBarX.with(this).fitWindow(false).applyStatusBar()
        // fitWindow(false) lets content draw under the status bar, so the back button gets top
        // padding to stay below it.
        UltimateBarX.addStatusBarTopPadding(toolbar_back)

        // A missing extra leaves examId at 0, which is then sent to the presenter and to every
        // route.
        examId = intent.getIntExtra("id", 0)

        toolbar_back.setOnClickListener { onBackPressed() }

        // The loading page stays up until showExamResult calls hideLoading.
        showLoading()

        //列表顶部加一个4dp高的空白头部
        val header = View(activity)
        header.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AutoSizeUtils.dp2px(activity, 4f)
        )
        // The blank header gives the list 4dp of top spacing, built with AutoSizeUtils.dp2px.
        lessonAdapter.addHeaderView(header, 0, LinearLayout.VERTICAL)
        lessonAdapter.onItemClickListener = itemClickListener
        rv_lesson.layoutManager = LinearLayoutManager(activity)
        rv_lesson.adapter = lessonAdapter

        //请求测试结果
        mPresenter?.requestExamDetail(examId)

        //查看错题
        tv_check_errors.setOnClickListener {
            ARouter.getInstance()
                    .build("/exam/view")
                    .withInt("id", examId)
                    .withString("type", "answerDetail")
                    .withString("title", "错题详情")
                    .navigation()
        }

        // Opens the same answer-detail route as tv_check_errors, so either view leads to the
        // wrong-answer page.
        iiv_check_errors.setOnClickListener {
            ARouter.getInstance()
                    .build("/exam/view")
                    .withInt("id", examId)
                    .withString("type", "answerDetail")
                    .withString("title", "错题详情")
                    .navigation()
        }

        btn_start.setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_result_page", "click", "0", "quiz_again")
            ARouter.getInstance().build("/wedream/quiz/view")
                    .withInt("id", examId)
                    .navigation()
            // Finishing here keeps this result page out of the back stack behind the new quiz
            // attempt.
            finish()
        }
    }

    private fun jumpLessonDetail(position: Int) {
        // A position at or beyond the list size returns without sending an event or navigating.
        if(position >= lessonList.size) return
        val lesson = lessonList[position]
        if (lesson != null) {
            var extra = JSONObject()
            // JSONObject.put declares JSONException. On failure the trace is printed and the event
            // is still sent with whatever keys were already added.
            try {
                extra.put("quizId", examId)
                extra.put("lessonId", lesson.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_result_page", "click", "0", "lesson", extra.toString())

            ARouter.getInstance().build("/wedream/course/class")
                    .withInt("id", lesson.id)
                    .navigation()
        }
    }

    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView
        get() = load_page_view

    override fun showExamResult(result: WeDreamQuizResult?) {
        // Each call appends three entries, so the list grows by three every time the presenter
        // delivers a result.
        examSituationList.add(result?.answer_stat?.let { AnswerSituation("正确题", it.right) })
        examSituationList.add(result?.answer_stat?.let { AnswerSituation("错误题", it.wrong) })
        examSituationList.add(result?.answer_stat?.let { AnswerSituation("未答题", it.not_submit) })

        // The span count equals the list size, so all entries fit in one row: three after the
        // first result.
        rv_situation.layoutManager = GridLayoutManager(activity, examSituationList.size)
        rv_situation.adapter = quizSituationAdapter
        quizSituationAdapter.setNewData(examSituationList)
        // Every tile opens the answer-detail page for examId, whatever position was tapped.
        quizSituationAdapter.onItemClickListener =
                object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        ARouter.getInstance()
                                .build("/exam/view")
                                .withInt("id", examId)
                                .withString("title", "错题详情")
                                .withString("type", "answerDetail")
                                .navigation()
                    }
                }

        tv_score.text = result?.score_user.toString()
        iv_exam_slogan.setImageResource(
                if (result?.result == true) R.mipmap.iv_exam_success else R.mipmap.iv_exam_fail)
        iv_exam_result_mid_1.setImageResource(
                if (result?.result == true) R.mipmap.text_exam_result_1 else R.mipmap.text_exam_result_fail_1)
        // beat_percent is multiplied by 100 before formatting, so 0.85 becomes 85.0. A null result
        // skips both steps.
        tv_beat.text = "打败了 ${result?.let { it.beat_percent * 100 }?.let { ALKUtils.doubleFormat(it, 0) }}% 考生"

        // A null rest_chance counts as 0 and picks the used-up message. A rest_chance of 2 shows
        // the remaining-chances text with 2.
        tv_chance.text = if ((result?.rest_chance ?: 0) > 0) {
            ("剩余" + result?.rest_chance + "次提交机会，你可以选择再考一次")
        } else {
            ("提交机会已用完，测验成绩将不再计入")
        }

        // The ray and stars show only when result is exactly true. A false or null result hides
        // both.
        iv_ray.visibility = if (result?.result == true) View.VISIBLE else View.GONE
        iv_stars.visibility = if (result?.result == true) View.VISIBLE else View.GONE

        //请求课程推荐
        mPresenter?.requestRelatedLessonList(examId)

        // Loading is hidden once the quiz result is drawn, without waiting for the related-lesson
        // request to finish.
        hideLoading()
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * The close event is sent after super.onBackPressed. This path covers both the system back key
     * and the toolbar back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_result_page", "click", "0", "close")
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

}
