/*
 * Shows the quizzes of one course as a pull-to-refresh list that is filled when the fragment is
 * first lazily loaded. lazyLoadData takes the course id from the arguments, attaches the adapter
 * with a top spacer, registers this fragment as the refresh listener, and requests quizzes from
 * the presenter. The presenter delivers results to showQuizList and clears the loading and refresh
 * indicators through hideLoading. Pull-to-refresh and "update_exam_list" bus events repeat the
 * request, and a tap on a quiz logs a click and opens its view screen.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.di.component.DaggerWeDreamQuizListComponent
import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz
import com.weibo.wbalk.mvp.presenter.WeDreamQuizListPresenter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamQuizAdapter
import com.weibo.wbalk.widget.LoadPageView
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import org.simple.eventbus.Subscriber

class WeDreamQuizListFragment : BaseLazyLoadFragment<WeDreamQuizListPresenter>(), WeDreamQuizListContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Course id sent with every quiz request. It becomes null if the fragment was created without
     * arguments, in which case no request is ever made.
     */
    private var mId: Int? = 0
    private var quizAdapter: WeDreamQuizAdapter? = null
    /**
     * This same list instance is handed to the adapter and later refilled by showQuizList.
     */
    private val quizList = mutableListOf<WeDreamQuiz>()

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, i ->
        jumpExamDetail(i)
    }

    /**
     * Injection supplies mPresenter and binds this fragment as the view the presenter calls back
     * into.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWeDreamQuizListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        return inflater.inflate(R.layout.fragment_we_dream_exam_list, container, false)
    }

    override fun initData(savedInstanceState: android.os.Bundle?) {

    }

    override fun lazyLoadData() {
        // Shown before the request starts. Only hideLoading switches the page out of this state.
        showLoading()
        // If the arguments lack "courseId", getInt returns 0 and the quizzes of course 0 are
        // requested.
        mId = arguments?.getInt("courseId")
        quizAdapter = WeDreamQuizAdapter(R.layout.item_we_dream_quiz, quizList)
        // spacer shown above the first quiz
        val head = View(super.getActivity())
        // Full-width spacer whose 20dp height is converted to pixels via AutoSizeUtils.
        head.layoutParams = ViewGroup.LayoutParams(-1,        AutoSizeUtils.dp2px(super.getActivity(),20f))
        quizAdapter?.removeAllHeaderView()
        quizAdapter?.addHeaderView(head,0, LinearLayout.VERTICAL)
        quizAdapter?.setOnItemClickListener(itemClickListener)
        // The adapter is created here rather than in initView, so the list stays unattached until
        // the first lazy load.
        requireView().findViewById<RecyclerView>(R.id.rv_exam).layoutManager = LinearLayoutManager(super.getActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_exam).adapter = quizAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_exam).setOnRefreshListener(this)

        mId?.let {
            mPresenter?.requestExamList(it)
        }
    }

    override fun onRefresh() {
        mId?.let {
            mPresenter?.requestExamList(it)
        }
    }

    private fun jumpExamDetail(position: Int) {
        activity ?: return
        // Skips a tap whose position is no longer inside the list after a reload.
        if (position < quizList.size) {
            val quiz = quizList[position]
            if (quiz != null) {
                val obj = JSONObject()
                // If put throws, the error is only printed and the statistic event is sent with
                // whatever fields were added.
                try {
                    obj.put("courseId", this.mId)
                    obj.put("quizId", quiz.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_detail_page", "click", "0", "quiz_detail", obj.toString())
                // The quiz screen receives only the quiz id under "id". The course id goes only to
                // the statistic event.
                ARouter.getInstance()
                        .build("/wedream/quiz/view")
                        .withInt("id", quiz.id)
                        .navigation()
            }
        }
    }


    override fun showQuizList(list: List<WeDreamQuiz>) {
        // Replacing the contents, rather than appending, keeps the list equal to the latest server
        // answer.
        quizList.clear()
        quizList.addAll(list)
        quizAdapter?.setNewData(quizList)
    }


    override val loadPageView: LoadPageView
        get() = requireView().findViewById(R.id.load_page_view)

    override fun showLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loading()
    }

    override fun hideLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loaded()
        // Resetting isRefreshing here stops the swipe spinner after a pull-to-refresh as well as
        // after the first load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_exam).isRefreshing = false
    }

    override fun setData(data: Any?) {

    }

    /**
     * Reloads the current course's quizzes whenever an event with this tag is posted. The string
     * argument is unused.
     */
    @Subscriber(tag="update_exam_list")
    fun updateExamList(str:String?){
        mId?.let {
            mPresenter?.requestExamList(it)
        }
    }
}
