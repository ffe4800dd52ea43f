/*
 * Shows the chapters of one course category in a pull-to-refresh list and reports which courses
 * have been on screen. Dagger fills the adapter and the chapter list. initData reads the category
 * id from the arguments, and lazyLoadData later wires the list, shows the loading page and asks
 * the presenter for that category. A swipe refresh repeats the same request, and hideLoading ends
 * both the loading page and the refresh spinner. When scrolling stops, the ids of courses in the
 * visible chapters are joined into one statistics event.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.di.component.DaggerWeDreamCourseListComponent
import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamChapter
import com.weibo.wbalk.mvp.presenter.WeDreamCourseListPresenter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamChapterAdapter
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

class WeDreamCourseListFragment : BaseLazyLoadFragment<WeDreamCourseListPresenter>(),
    WeDreamCourseListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The scroll listener looks up chapterList by the positions the adapter lays out, so visible
     * rows match chapters only while this list holds what the adapter shows.
     */
    @Inject
    lateinit var chapterAdapter: WeDreamChapterAdapter
    @Inject
    lateinit var chapterList: List<WeDreamChapter>

    /**
     * initData replaces the starting 0; Bundle.getInt gives 0 for a missing key, and the value is
     * null only when there are no arguments, in which case no request is made.
     */
    private var categoryId: Int? = 0

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWeDreamCourseListComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_we_dream_course_list, container, false)

    override fun lazyLoadData() {
        val view = View(this.activity)
        // Adds a blank footer 48dp tall after the last chapter; AutoSizeUtils converts the dp
        // value to pixels.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this.activity, 48f))
        view.layoutParams = params
        chapterAdapter.addFooterView(view)
        requireView().findViewById<RecyclerView>(R.id.rv_course).addOnScrollListener(onScrollListener)
        requireView().findViewById<RecyclerView>(R.id.rv_course).layoutManager = LinearLayoutManager(this.activity)
        requireView().findViewById<RecyclerView>(R.id.rv_course).adapter = chapterAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_course).setOnRefreshListener(this)
        // The loading page stays up until hideLoading marks it loaded.
        showLoading()
        // Any non-null id is requested, including 0.
        categoryId.takeIf { it != null }?.let {
            mPresenter?.requestCourseList(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        this.categoryId = arguments?.getInt("courseCategoryId")
    }

    override fun onRefresh() {
        categoryId.takeIf { it != null }?.let {
            mPresenter?.requestCourseList(it)
        }
    }

    override fun setData(data: Any?) {

    }

    override fun getLoadPageView(): LoadPageView = requireView().findViewById(R.id.load_page_view)

    override fun showLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view)?.loading()
    }

    override fun hideLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view)?.loaded()
        // Clearing the spinner here lets one call end both the first load and a pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_course)?.isRefreshing = false
    }

    // Reports the ids of the visible courses once scrolling has stopped
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state reports, so a fling that passes through dragging and settling
            // sends one event when it comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val key_id: StringBuilder = StringBuilder();
                var visibleChild: View
                // childCount counts only the rows currently laid out, not the whole list.
                val size = requireView().findViewById<RecyclerView>(R.id.rv_course).childCount
                for (i in 0 until size) {
                    visibleChild = requireView().findViewById<RecyclerView>(R.id.rv_course).getChildAt(i)
                    val adapterPos = requireView().findViewById<RecyclerView>(R.id.rv_course).getChildAdapterPosition(visibleChild)
                    // Header rows come first in adapter positions, so subtracting them gives the
                    // index into the chapter list. For example, adapter position 3 with 1 header
                    // gives index 2. Footer and header rows fall outside 0..size-1 and are
                    // skipped.
                    val realAdapterPos = adapterPos  - chapterAdapter.headerLayoutCount
                    val chapter = chapterList.getOrNull(realAdapterPos)
                    // A visible chapter row adds the ids of all courses in that chapter.
                    chapter?.courseList?.forEach { course ->
                        run {
                            // Each id is followed by a comma, so courses 5 and 7 give "5,7," with
                            // the trailing comma kept.
                            key_id.append(course?.id)
                            key_id.append(",")
                        }
                    }
                }
                val p = JSONObject();
                try {
                    p.put("ids",key_id)
                    p.put("type","course_show")
                } catch (e: Exception) {
                    // The error is only logged, and the event is still sent with whatever fields
                    // were put.
                    e.printStackTrace()
                }
                // The event is sent even when no chapter row is visible, with an empty ids value.
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "course_show",
                    "0", "list", p.toString())
            }
        }
    }
}
