/*
 * Shows the outcome of one exam session. The session id comes from the launching intent, the
 * screen shows a loading state, and the injected presenter is asked for the exam detail. When the
 * presenter hands the result to showExamResult, that method fills a three-column answer-count
 * grid, sets the score, and switches every image, colour and visibility between pass and fail
 * variants. It then clears the loading state. Dagger injection in setupActivityComponent supplies
 * the presenter that initData's request goes through.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamExamResultComponent
import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract
import com.weibo.wbalk.mvp.model.entity.AnswerSituation
import com.weibo.wbalk.mvp.model.entity.WeDreamExamResult
import com.weibo.wbalk.mvp.presenter.WeDreamExamResultPresenter
import com.weibo.wbalk.mvp.ui.adapter.ExamSituationAdapter
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_we_dream_exam_result.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 微梦考试-考试结果
 */
class WeDreamExamResultActivity : BaseActivity<WeDreamExamResultPresenter>(), WeDreamExamResultContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the generated component from the app component plus this view and injects the
        // presenter field.
        DaggerWeDreamExamResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Stays 0 until initData reads the intent extra.
     */
    private var sessionId = 0
    override fun initData(savedInstanceState: Bundle?) {

        with(this) {
            // Content is laid out behind the status bar, so the back button gets top padding to
            // keep it below the bar.
            UltimateBarX.with(this).fitWindow(false).applyStatusBar()
            UltimateBarX.addStatusBarTopPadding(toolbar_back)
        }
        // A missing "id" extra yields 0, and that 0 is still sent to the presenter.
        sessionId = intent.getIntExtra("id",0)
        toolbar_back.setOnClickListener { onBackPressed() }
        // Loading is shown before the request. Only the end of showExamResult clears it.
        showLoading()

        val headerView = View(activity)
        headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity,4f))

        // Safe call: with no presenter nothing is requested and the loading state stays.
        mPresenter?.requestExamDetail(sessionId)


        //关闭页面
        btn_finish.setOnClickListener {
            finish()
        }
    }

    /**
     * Exposes this activity as the context used for colours, layout managers and drawables.
     */
    override val activity: Activity
        get() = this

    override fun getLoadPageView(): LoadPageView {
        return findViewById(R.id.load_page_view)
    }

    /**
     * 展示考试结果详情
     */
    override fun showExamResult(result: WeDreamExamResult?) {
        //放置考试分析数据
        val dataList = ArrayList<AnswerSituation?>()
        // Each entry becomes null when the result or its answer_stat is null, so the list always
        // holds exactly three items, some possibly null.
        dataList.add(result?.answer_stat?.let { AnswerSituation("正确题",it.right) })
        dataList.add(result?.answer_stat?.let { AnswerSituation("错误题",it.wrong) })
        dataList.add(result?.answer_stat?.let { AnswerSituation("未答题",it.not_submit)})
        val examSituationAdapter = ExamSituationAdapter(
                when(result?.result){
                    true -> R.layout.item_exam_situation
                    else -> R.layout.item_exam_situation_fail
                }
                , dataList)
        // Span count equals the list size, always 3, so the correct, wrong and unanswered counts
        // sit in a single row.
        rv_situation.layoutManager = GridLayoutManager(activity, dataList.size)
        rv_situation.adapter = examSituationAdapter
        examSituationAdapter.setNewData(dataList)

        //设置考试得分
        tv_score.text = result?.score_user.toString()
        // The paired pass and fail resources below must stay matched so that a whole screen never
        // mixes both styles.
        bg_exam_result_1.setImageResource(
                when(result?.result){
                    true -> R.mipmap.bg_exam_result_1
                    else -> R.mipmap.bg_exam_result_fail_1
                }
        )
        bg_exam_result_2.setImageResource(
                when(result?.result){
                    true -> R.mipmap.bg_exam_result_2
                    else -> R.mipmap.bg_exam_result_fail_2
                }
        )
        //是否通过
        iv_exam_slogan.setImageResource(
                when(result?.result){
                    true -> R.mipmap.iv_exam_success
                    else -> R.mipmap.iv_exam_fail
                }
        )


        iv_exam_result_mid_1.setImageResource(when(result?.result){true -> R.mipmap.text_exam_result_1 else -> R.mipmap.text_exam_result_fail_1})
        iv_exam_result_mid_4.setImageResource(when(result?.result){true -> R.mipmap.bg_exam_result_footer else -> R.mipmap.bg_exam_result_footer_fail})

        iv_exam_result_mid_5.setImageResource(when(result?.result){true -> R.mipmap.ic_exam_result_ribbon_2 else -> R.mipmap.ic_exam_result_ribbon_fail_2})
        iv_exam_detail_left.setImageResource(
            when(result?.result){
                true -> R.mipmap.ic_exam_result_beat_left
                else -> R.mipmap.ic_exam_result_beat_left_fail
            }
        )
        iv_exam_detail_right.setImageResource(
            when(result?.result){
                true -> R.mipmap.ic_exam_result_beat_right
                else -> R.mipmap.ic_exam_result_beat_right_fail
            }
        )
        tv_exam_detail.setTextColor(
            when(result?.result){
                true -> ArmsUtils.getColor(activity,R.color.brown_bb)
                else -> ArmsUtils.getColor(activity,R.color.gray_c7)
            }
        )

        //设置通过考试光
        iv_ray.visibility = when(result?.result){
            true -> View.VISIBLE
            else -> View.GONE
        }
        //设置通过考试星星
        iv_stars.visibility = when(result?.result){
            true -> View.VISIBLE
            else -> View.GONE
        }


        //是否通过的分析数据
        iiv_exam_state.icon = IconicsDrawable(activity, when(result?.result){true -> ALKFont.Icon.alk_pass else -> ALKFont.Icon.alk_no_pass}).apply {
            // Tints the font icon green-or-grey by the same true-only test as the icon choice
            // itself.
            colorInt = when(result?.result){
                true -> {
                    ArmsUtils.getColor(activity,R.color.we_dream_exam_result_state_pass)
                }
                else -> {
                    ArmsUtils.getColor(activity,R.color.we_dream_exam_result_state_no_pass)
                }
            }
            sizeDp = 62
        }

        // Runs last so the loading page covers the screen until every view has been set.
        hideLoading()

    }

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Supplies the layout whose views the synthetic properties in this class refer to.
        return R.layout.activity_we_dream_exam_result

    }

}
