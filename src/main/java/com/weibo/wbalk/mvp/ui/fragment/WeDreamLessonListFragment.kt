/*
 * Shows the lessons of one course as a pull-to-refresh list that loads the first time the fragment
 * becomes visible. lazyLoadData reads the course id, wires up the adapter, the header spacer and
 * the refresh listener, and then asks the presenter for lessons. The presenter answers through
 * showLessonList and hideLoading. The same request runs again on pull-to-refresh and whenever a
 * "lesson_study" event arrives on the event bus. Tapping a row logs a click event and routes to
 * that lesson's detail screen.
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
import com.weibo.wbalk.di.component.DaggerWeDreamLessonListComponent
import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.presenter.WeDreamLessonListPresenter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamLessonAdapter
import com.weibo.wbalk.widget.LoadPageView
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import org.simple.eventbus.Subscriber

class WeDreamLessonListFragment : BaseLazyLoadFragment<WeDreamLessonListPresenter>(), WeDreamLessonListContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Course whose lessons are shown. lazyLoadData replaces it with the "courseId" argument, and
     * it becomes null when the fragment has no arguments, which skips every request below.
     */
    private var mId: Int? = 0
    private var lessonAdapter: WeDreamLessonAdapter? = null
    /**
     * The adapter keeps a reference to this list, so showLessonList refills this same instance
     * instead of swapping in a new one.
     */
    private val lessonList = mutableListOf<WeDreamLesson>()

    /**
     * Only the tapped position is forwarded. The adapter and view arguments are ignored.
     */
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, i ->
        jumpLessonDetail(i)
    }

    /**
     * Builds the injection graph that supplies mPresenter, with this fragment bound as the
     * contract view the presenter reports back to.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWeDreamLessonListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        return inflater.inflate(R.layout.fragment_we_dream_lesson_list, container, false)
    }

    override fun initData(savedInstanceState: android.os.Bundle?) {

    }

    override fun lazyLoadData() {
        // The loading state appears before anything else so the page is not blank until the first
        // answer. hideLoading ends it.
        showLoading()
        // getInt yields 0 when the arguments exist but lack the key, so course 0 is then
        // requested.
        mId = arguments?.getInt("courseId")
        lessonAdapter = WeDreamLessonAdapter(R.layout.item_we_dream_lesson, lessonList)
        // spacer shown above the first lesson
        val head = View(super.getActivity())
        // A width of -1 is MATCH_PARENT, and the 17dp height is converted to pixels for the
        // device's density.
        head.layoutParams = ViewGroup.LayoutParams(-1,        AutoSizeUtils.dp2px(super.getActivity(),17f))
        // Clearing the headers first means exactly one spacer is ever present.
        lessonAdapter?.removeAllHeaderView()
        lessonAdapter?.addHeaderView(head,0, LinearLayout.VERTICAL)
        lessonAdapter?.setOnItemClickListener(itemClickListener)
        requireView().findViewById<RecyclerView>(R.id.rv_lesson).layoutManager = LinearLayoutManager(super.getActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_lesson).adapter = lessonAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_lesson).setOnRefreshListener(this)

        mId?.let {
            mPresenter?.requestLessonList(it)
        }
    }

    override fun onRefresh() {
        mId?.let {
            mPresenter?.requestLessonList(it)
        }
    }

    private fun jumpLessonDetail(position: Int) {
        activity ?: return
        // Ignores positions past the end of the list, for example a tap that lands after a refresh
        // has shrunk it.
        if (position < lessonList.size) {
            lessonList[position]?.let { lesson ->
                val obj = JSONObject()
                // A JSONException from put is caught, so the click event is still sent, possibly
                // with fewer fields.
                try {
                    obj.put("courseId", this.mId)
                    obj.put("lessonId", lesson.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_detail_page", "click", "0", "lesson_detail", obj.toString())
                ARouter.getInstance()
                        .build("/wedream/course/class")
                        .withInt("id",lesson.id)
                        .navigation()
            }
        }
    }


    override fun showLessonList(list: List<WeDreamLesson>) {
        // Clear-then-add replaces the contents wholesale. An empty result leaves the list empty.
        lessonList.clear()
        lessonList.addAll(list)
        lessonAdapter?.setNewData(lessonList)
    }

    override fun setData(data: Any?) {

    }

    override val loadPageView: LoadPageView
        get() = requireView().findViewById(R.id.load_page_view)

    override fun showLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loading()
    }

    override fun hideLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loaded()
        // Also stops the pull-to-refresh spinner, so this one callback ends both the initial load
        // and a refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_lesson).isRefreshing = false
    }

    /**
     * Any event-bus post with this tag reloads the current course's lessons. The string payload is
     * not read.
     */
    @Subscriber(tag="lesson_study")
    fun updateLessonList(str:String?){
        mId?.let {
            mPresenter?.requestLessonList(it)
        }
    }

}
