/*
 * Shows the entry screen for a quiz exam, with the user's past result and the rules, and lets the
 * user start the exam. initData reads the exam id, shows the loading state and asks the presenter
 * for the exam detail. refreshView stores that detail and then does one of two things: it jumps
 * straight into the exam if the user is already taking it, or it fills in the page and wires up
 * the start button. The start button asks the presenter to start the exam, and examStart opens the
 * exam view and closes this screen. mQuizDetail is shared by the start button, the history dialog
 * and examStart, so refreshView must run before any of them does useful work.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamQuizEntryComponent
import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizDetail
import com.weibo.wbalk.mvp.presenter.WeDreamQuizEntryPresenter
import com.weibo.wbalk.mvp.ui.adapter.ExamHistoryScoreAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_we_dream_quiz_entry.*

import org.json.JSONObject

/**
 * 功课考试系统 - 入口
 */
class WeDreamQuizEntryActivity : BaseActivity<WeDreamQuizEntryPresenter>(), WeDreamQuizEntryContract.View {
    /**
     * 考试id
     */
    private var examId:Int = 0
    /**
     * Last detail passed to refreshView. It stays null until then, and while it is null examStart
     * and the history dialog do nothing.
     */
    private var mQuizDetail: WeDreamQuizDetail? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamQuizEntryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)


    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_quiz_entry
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_home_page","show","0","page_show")
        // Falls back to 0 when the intent has no "id" extra, and that 0 is still sent to the
        // presenter.
        examId = intent.getIntExtra("id",0)
        toolbar_back.setOnClickListener{onBackPressed()}
        // The loading state is cleared only at the end of refreshView's non-exam branch.
        showLoading()
        mPresenter?.requestExamDetail(examId)


    }

    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView
        get() = load_page_view

    override fun refreshView(quizDetail: WeDreamQuizDetail?) {
        mQuizDetail = quizDetail
        // examStart navigates and finishes this screen, so the early return skips hideLoading.
        if(mQuizDetail != null && mQuizDetail!!.in_the_exam){
            examStart()
            return
        }else {
            // The history and score rows appear only after at least one attempt, that is when
            // used_chance > 0.
            iiv_history_score.visibility = if (quizDetail != null && quizDetail.used_chance > 0) View.VISIBLE else View.GONE
            tv_history_score.visibility = if (quizDetail != null && quizDetail.used_chance > 0) View.VISIBLE else View.GONE
            iiv_history_score.setOnClickListener { showHistoryScore() }
            tv_history_score.setOnClickListener { showHistoryScore() }
            tv_score.text = if (quizDetail != null && quizDetail.used_chance > 0) quizDetail.score_user.toString() else "待考试"
            //设置名次
            tv_rank.visibility = if (quizDetail != null && quizDetail.used_chance > 0) View.VISIBLE else View.GONE
            // score_rank is multiplied by 100 before formatting, so a rank of 0.15 is shown as a
            // percentage near 15. When the detail is null the template prints "null", but the row
            // is hidden in that case.
            tv_rank.text = "排名前${if (quizDetail != null) ALKUtils.doubleFormat(quizDetail.score_rank * 100, 0) else null}%"
            tv_exam_name.text = quizDetail?.name
            tv_exam_time.text = "${quizDetail?.duration.toString()}分钟"
            tv_total_score.text = "${quizDetail?.score_total.toString()}分"
            tv_notice.text = "· 考题数量：共${quizDetail?.question_paper}题\n· 通过分数：${quizDetail?.score_pass}分\n· 提交次数：${quizDetail?.used_chance}/${quizDetail?.chance}次（最终成绩取有效次数内最高分）"

            // With used_chance 1 and chance 3 the label reads "开始第 2 次考试". Once every chance is
            // used, or the detail is null, the generic label is shown.
            btn_start.text = if (quizDetail != null && quizDetail.used_chance < quizDetail.chance) "开始第 ${quizDetail.used_chance + 1} 次考试" else "开始考试"
            iiv_exam_state.visibility = if (quizDetail != null && quizDetail.used_chance > 0) View.VISIBLE else View.GONE
            // The pass icon needs score_user >= score_pass, so 60 against a pass mark of 60
            // passes. A null detail gets the no-pass icon.
            iiv_exam_state.setIcon(
                IconicsDrawable(activity, if (quizDetail != null && quizDetail.score_user >= quizDetail.score_pass) ALKFont.Icon.alk_pass else ALKFont.Icon.alk_no_pass).apply {
                    colorInt = ArmsUtils.getColor(activity, R.color.orange_f8)
                    sizeDp = 76
                })
            btn_start.setOnClickListener {
                val obj = JSONObject()
                try {
                    // Status is 1 only when exam_status equals 1, and 0 otherwise, including when
                    // the detail is null.
                    obj.put("status", if (mQuizDetail != null && mQuizDetail!!.exam_status == 1) 1 else 0)
                    // remaining chances
                    obj.put("count", mQuizDetail?.used_chance?.let {
                        mQuizDetail?.chance?.minus(
                                it
                        )
                    })
                    obj.put("id", examId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_home_page", "click", "0", "start", obj.toString())
                mPresenter?.requestExamStart(examId)

            }
        }
        hideLoading()

    }

    override fun examStart() {
        // Does nothing when no detail has arrived. Only the detail's id and name are passed on to
        // the exam view.
        mQuizDetail?.let {
            var entity = ExamIntroductEntity().apply {
                    this.id = it.id
                    this.name = it.name
            }
            ARouter.getInstance()
                    .build("/exam/view")
                    .withString("type", "wedream_quiz")
                    .withString("title", entity.name)
                    .withInt("id", entity.id)
                    .navigation()
            // Closes the entry screen so that going back from the exam does not return here.
            finish()
        }
    }

    private fun showHistoryScore() {
        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_home_page", "click", "0", "history")
        // The click is logged even when there is no history, but the dialog only opens when
        // paper_list has entries.
        if(mQuizDetail?.paper_list == null || mQuizDetail?.paper_list!!.isEmpty())
            return
        // Sets the best flag before the adapter gets the same list, so the adapter sees which
        // attempt is marked.
        setBestScore()
        var dialog = ALKBottomSheetDialog.with(this) {
            layoutId = R.layout.dialog_history_score
            isCancelable = true
            listener {
                val rvDialog: RecyclerView = it.findViewById<RecyclerView>(R.id.rv_score)
                val adapter = ExamHistoryScoreAdapter(R.layout.item_exam_history_score,mQuizDetail?.paper_list)
                rvDialog.layoutManager = LinearLayoutManager(activity)
                rvDialog.adapter = adapter
            }
            build()
        }
        dialog.show()
    }

    private fun setBestScore() {

        // The search starts at index 0 with a score of 0, and > keeps the earliest of tied scores.
        // Scores 70, 85, 85 mark index 1. If every score is 0 or less, or every entry is null,
        // index 0 is marked.
        var bestIndex = 0
        var bestScore = 0
        mQuizDetail?.apply {
            for(i in 0 until paper_list!!.size){
                if(paper_list!![i] != null){
                    if (paper_list!![i]!!.score_user > bestScore) {
                        bestIndex = i
                        bestScore = paper_list!![i]!!.score_user
                    }
                }
            }
        }

        mQuizDetail?.paper_list!![bestIndex]?.apply { best = true }
    }
    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The toolbar back arrow also calls onBackPressed, so both ways of going back send this
        // event.
        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_home_page","click","0","back")
    }
}
