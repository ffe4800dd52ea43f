/*
 * Shows a list of exams that is redrawn every whole second, opens an exam's detail route when a
 * row is tapped, and offers past exams in a bottom sheet. Dagger injects the presenter, the exam
 * list and its adapter in setupActivityComponent. initData then wires the views and asks the
 * presenter for both the list and the history. The presenter answers through showExamList and
 * showExamHistory. showExamList starts the one-second redraw loop on timeHandler, and onDestroy
 * clears it. Pull-to-refresh reloads only the list, while the "update_exam_list" event reloads
 * both.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamExamListComponent
import com.weibo.wbalk.mvp.contract.WeDreamExamListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.presenter.WeDreamExamListPresenter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamHistoryAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_we_dream_exam_list.*
import org.simple.eventbus.Subscriber
import javax.inject.Inject

@Suppress("DEPRECATION")
class WeDreamExamListActivity : BaseActivity<WeDreamExamListPresenter>(), WeDreamExamListContract.View,
    SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var weDreamExamList : List<WeDreamExam>
    @Inject
    lateinit var weDreamExamListAdapter : WeDreamExamAdapter
    /**
     * Holds the last non-empty history received; it starts empty, so the history button shows
     * nothing until data arrives.
     */
    private var weDreamExamHistory : List<WeDreamExam> = arrayListOf()

    private val timeHandler = Handler(Looper.getMainLooper())

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamExamListComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_exam_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()
        // 侦听顶部的返回键
        toolbar_back.setOnClickListener {
            onBackPressed()
        }
        // 监听查询历史
        toolbar_exam_history.setOnClickListener {
            showExamHistory()
        }
        // 监听列表条目点击
        weDreamExamListAdapter.onItemClickListener = itemClickListener
        rv_exam.layoutManager = LinearLayoutManager(activity)
        rv_exam.adapter = weDreamExamListAdapter
        srl_exam.setOnRefreshListener(this)
        mPresenter?.requestExamList()
        mPresenter?.requestExamHistory()
    }

    private var itemClickListener : BaseQuickAdapter.OnItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View, i: Int) {
            jumpExamDetail(i)
        }
    }

    /**
     * 跳转到考试详情页
     */
    private fun jumpExamDetail(index: Int) {
        if (activity == null) return
        // The adapter position is bounds-checked against weDreamExamList, and a missing id or
        // round_id ends the method without navigating.
        if (index < weDreamExamList.size) {
            val id = weDreamExamList[index]?.id ?: return
            val round_id = weDreamExamList[index]?.round_id ?: return
            ARouter.getInstance()
                .build("/wedream/exam/view")
                .withInt("id", id)
                .withInt("round_id", round_id)
                .navigation()
        }
    }

    override fun onRefresh() {
        // Only the list is requested again here; the history stays as last received until the
        // event bus asks for it.
        mPresenter?.requestExamList()
    }

    override val activity: Activity
        get() = this@WeDreamExamListActivity

    override fun getLoadPageView() : LoadPageView = load_page_view

    override fun showExamList(list: List<WeDreamExam>?) {
        // Removing any pending tick before posting keeps a single loop running when the list is
        // reloaded several times by refresh or the event bus.
        timeHandler.removeCallbacks(mTicker)
        timeHandler.post(mTicker)
    }

    // 每秒整点刷新一次列表
    private val mTicker: Runnable = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            // The next tick is scheduled before redrawing so it lands on the following whole
            // second of uptime: at now = 12345, 12345 % 1000 = 345, so next = 12345 + 655 = 13000.
            val next = now + (1000 - now % 1000)
            timeHandler?.postAtTime(this, next)

            // Each tick rebinds every row of the adapter; no data is changed here.
            weDreamExamListAdapter.notifyDataSetChanged()
        }
    }

    override fun showExamHistory(examHistory: List<WeDreamExam>?) {
        // A null or empty history leaves the stored history and the button's visibility as they
        // were.
        if (!examHistory.isNullOrEmpty()) {
            toolbar_exam_history.visibility = View.VISIBLE
            weDreamExamHistory = examHistory
        }
    }

    override fun showLoading() {
        load_page_view?.loading()
    }
    override fun hideLoading() {
        load_page_view?.loaded()
        // This also stops the pull-to-refresh spinner, so both the first load and a swipe refresh
        // end here.
        srl_exam?.isRefreshing = false
    }

    private fun showExamHistory() {
        if (weDreamExamHistory.isEmpty()) return
        ALKBottomSheetDialog
            .with(this) {
                layoutId = R.layout.dialog_we_dream_exam_history
                isCancelable = true
                // The sheet's list is filled from the current weDreamExamHistory each time the
                // dialog is built, so it reflects the latest history received.
                callback = { view ->
                    view.findViewById<RecyclerView>(R.id.rv_exam_history).apply {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = WeDreamExamHistoryAdapter(R.layout.item_we_dream_exam_history, weDreamExamHistory)
                    }
                }
                build()
            }
            .show()
    }

    @Subscriber(tag = "update_exam_list")
    fun updateExamList(message: String?) {
        mPresenter?.requestExamList()
        mPresenter?.requestExamHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending tick, so the loop cannot post again after the
        // activity is destroyed.
        timeHandler?.removeCallbacksAndMessages(null)
    }
}
