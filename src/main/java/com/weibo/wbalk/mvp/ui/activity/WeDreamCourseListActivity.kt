/*
 * Shows a paged, pull-to-refresh list of courses with a sort popup and a bottom-sheet filter
 * dialog. All queries go through one WeDreamCourseRequest object: sort and filter actions change
 * its fields and then ask the presenter for the first page again, while paging goes through the
 * presenter's loadMore. The presenter answers through the View callbacks: showCourseCategory
 * stores the categories used by the filter dialog, and hideLoading clears both the page loader and
 * the swipe spinner. The filter dialog edits copies of the category, chapter and compulsory
 * selections, and those copies are written back only when the user confirms.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamCourseListComponent
import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.SortFilter
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseChapter
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseRequest
import com.weibo.wbalk.mvp.presenter.WeDreamCourseListPresenter
import com.weibo.wbalk.mvp.ui.adapter.WeDreamCourseAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.FlowLayout
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.SortFilterPopup
import javax.inject.Inject
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Screen that implements the course list View contract and also handles pull-to-refresh for its
 * SwipeRefreshLayout.
 */
class WeDreamCourseListActivity : BaseActivity<WeDreamCourseListPresenter>(), WeDreamCourseListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected through Dagger in setupActivityComponent; reading it before injection throws,
     * because the field is lateinit.
     */
    @Inject
    lateinit var courseAdapter: WeDreamCourseAdapter

    /**
     * Looked up by position in the item click handler, so positions beyond its size are ignored
     * there.
     */
    @Inject
    lateinit var courseList: MutableList<WeDreamCourse>

    private var filterDialog: BottomSheetDialog? = null

    /**
     * Holds sort_type, category_id, chapter_id and is_compulsory. Every list request sends this
     * same object, so a sort choice carries over into later filter and refresh requests, and a
     * filter choice carries over into later sort and refresh requests.
     */
    private var mWeDreamCourseRequest: WeDreamCourseRequest? = WeDreamCourseRequest()

    /**
     * Passed to each new SortFilterPopup, and replaced by the list the popup returns, so the next
     * popup opens with the last choice marked.
     */
    private var sortFilterList: MutableList<SortFilter> = ArrayList()

    /**
     * Starts empty and is replaced by showCourseCategory; it can become null. The filter dialog
     * copies it each time it opens, and confirm writes selections back into it by index.
     */
    private var categoryList: List<WeDreamCourseCategory?>? = ArrayList()

    /**
     * The two compulsory-filter options. Their ids are parsed to Int on confirm and become
     * is_compulsory, so "0" means all courses and "1" means compulsory only.
     */
    val filterList: MutableList<CommonData?> = ArrayList()

    /**
     * Builds the Dagger component with this activity as the view and injects the lateinit fields
     * above.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamCourseListComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_college_list
    }

    /**
     * Sets up the toolbar, sort and filter buttons, adapter and list, then requests the first page
     * and the categories. The two requests are independent, so categories may arrive after the
     * list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()
        SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "show", "0", "page_show")
        // The page loader stays up until the presenter calls hideLoading.
        showLoading()
        initSortData()
        findViewById<RelativeLayout>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.toolbar_title).text = "课程学习"
        findViewById<LinearLayout>(R.id.ll_order).setOnClickListener { setSortView() }
        findViewById<LinearLayout>(R.id.ll_filter).setOnClickListener { showFilterDialog() }
        // Load-more is bound to the same RecyclerView that receives the adapter below.
        courseAdapter.setOnLoadMoreListener(loadMoreListener, findViewById(R.id.rv_course))
        courseAdapter.setLoadMoreView(CommonLoadMoreView())
        courseAdapter.setOnItemClickListener { _, _, i ->
            if (i >= courseList.size) {
                return@setOnItemClickListener
            }
            val course = courseList[i]
            // A course without an id is opened with id 0.
            ARouter.getInstance().build("/wedream/course/detail")
                .withInt("id", course?.id ?: 0)
                .navigation()
        }
        findViewById<RecyclerView>(R.id.rv_course).addItemDecoration(DividerItemDecoration(getActivity(), 0,
            AutoSizeUtils.dp2px(getActivity(), 1f), ArmsUtils.getColor(getActivity(), R.color.item_divider_line),
            AutoSizeUtils.dp2px(getActivity(), 16f)))
        findViewById<RecyclerView>(R.id.rv_course).run {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = courseAdapter
        }
        findViewById<SwipeRefreshLayout>(R.id.srl_course).setOnRefreshListener(this)
        // The first argument true asks for a fresh first page, the same as pull-to-refresh does.
        mPresenter?.requestCourseList(true, mWeDreamCourseRequest)
        mPresenter?.requestCourseCategory()
    }

    override fun onRefresh() {
        // Load-more is turned off while the first page is requested again, so a paging request
        // does not start during the reload.
        courseAdapter.setEnableLoadMore(false)
        mPresenter?.requestCourseList(true, mWeDreamCourseRequest)
    }

    /**
     * The first entry of each list starts selected, which matches the defaults sent in the
     * request: sort "default", and the "0" filter that maps to is_compulsory 0.
     */
    private fun initSortData() {
        sortFilterList.clear()
        sortFilterList.add(SortFilter("综合排序", "default", true))
        sortFilterList.add(SortFilter("更新时间排序", "update_time", false))

        filterList.clear()
        filterList.add(CommonData(id = "0", name = "全部", selected = true))
        filterList.add(CommonData(id = "1", name = "必修课程", selected = false))
    }

    /**
     * Opens the sort popup with the current options. The arrow points up while the popup is open;
     * on dismiss it points down again and is grey only when the sort is "default".
     */
    private fun setSortView() {
        val sortFilterPopup = SortFilterPopup(getActivity(), findViewById((R.id.ll_filter)), sortFilterList)
        sortFilterPopup.setSortFilterItemClickListener { sortFilterList, position ->
            SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", (position+1).toString(), "sort_type")
            // The popup hands back its own list, which is cast and kept as the current options.
            this.sortFilterList = sortFilterList as MutableList<SortFilter>
            // An entry with a null value falls back to the "default" sort.
            setSortRequest(sortFilterList[position]?.value ?: "default")
            findViewById<TextView>(R.id.tv_sort).text = sortFilterList[position]?.name
        }
        sortFilterPopup.setDismissListener(object : SortFilterPopup.DismissListener {
            override fun dismiss() {
                findViewById<IconicsImageView>(R.id.iiv_sort).setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_down).apply {
                    sizeDp = 8
                    colorInt = ArmsUtils.getColor(getActivity(), if (mWeDreamCourseRequest?.sort_type == "default") R.color.gray_36 else R.color.blue_33)
                })
            }

        })
        sortFilterPopup.show()
        findViewById<IconicsImageView>(R.id.iiv_sort).setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_up).apply {
            sizeDp = 8
            colorInt = ArmsUtils.getColor(getActivity(), R.color.blue_33)
        })
    }

    /**
     * Stores the sort type, scrolls back to the top, shows the swipe spinner and asks for a fresh
     * first page. hideLoading later clears the spinner.
     */
    private fun setSortRequest(sortType: String) {
        mWeDreamCourseRequest?.sort_type = sortType
        findViewById<RecyclerView>(R.id.rv_course).scrollToPosition(0)
        findViewById<SwipeRefreshLayout>(R.id.srl_course).isRefreshing = true
        mPresenter?.requestCourseList(true, mWeDreamCourseRequest)
    }

    /**
     * A new dialog is built on every open. Chip taps change only the copies made below, so closing
     * the dialog without confirming discards those edits; only confirm writes them back to
     * categoryList, filterList and the request.
     */
    private fun showFilterDialog() {
        filterDialog = ALKBottomSheetDialog
            .with(this) {
                layoutId = R.layout.dialog_we_dream_course_filter
                //扩展其他属性
                isCancelable = true
                listener { view ->
                    val flClassify = view.findViewById<FlowLayout>(R.id.fl_classify)
                    val tvChapter = view.findViewById<TextView>(R.id.tv_chapter)
                    val flCourse = view.findViewById<FlowLayout>(R.id.fl_course)
                    val flFilter = view.findViewById<FlowLayout>(R.id.fl_filter)
                    val btnReset = view.findViewById<Button>(R.id.btn_reset)
                    val btnConfirm = view.findViewById<Button>(R.id.btn_confirm)

                    // copy() alone would leave the copied category sharing its chapterList, so
                    // each chapter is copied too and given to the copy. This way chapter selection
                    // in the dialog does not touch the stored chapters.
                    val listTemp: MutableList<WeDreamCourseCategory?> = ArrayList()
                    categoryList?.forEach {
                        val chapterList: MutableList<WeDreamCourseChapter?> = ArrayList()
                        it?.chapterList?.forEach { chapter ->
                            chapterList.add(chapter?.copy())
                        }
                        listTemp.add(it?.copy()?.apply {
                            this.chapterList = chapterList
                        })
                    }

                    val permissionTemp: MutableList<CommonData?> = ArrayList()
                    filterList.forEach {
                        permissionTemp.add(it?.copy())
                    }

                    // When no categories have loaded, no category or compulsory chips are added,
                    // and reset and confirm get no click handlers.
                    if (listTemp.isNotEmpty()) {
                        listTemp.forEach { weDreamCourseCategory ->
                            val item = LayoutInflater.from(getActivity()).inflate(R.layout.item_we_dream_course_filter, null, false)
                            val tvTag = item.findViewById<TextView>(R.id.tv_filter_tag)
                            tvTag.text = weDreamCourseCategory?.name
                            tvTag.isSelected = weDreamCourseCategory?.selected == true
                            // Single choice by name: every category whose name equals the tapped
                            // text becomes selected and all others are cleared. Child index i
                            // matches because chips are added in the same order as listTemp.
                            tvTag.setOnClickListener {
                                listTemp.forEachIndexed { i, category ->
                                    category?.selected = category?.name.equals(tvTag.text.toString())
                                    if (flClassify.getChildAt(i) != null) {
                                        (flClassify.getChildAt(i) as ViewGroup).getChildAt(0).isSelected = category?.selected == true
                                    }
                                }
                                // The chapter row is rebuilt from the tapped category's chapters,
                                // or hidden if that category has none.
                                if (weDreamCourseCategory?.chapterList?.isNotEmpty() == true) {
                                    tvChapter.visibility = View.VISIBLE
                                    flCourse.visibility = View.VISIBLE
                                    flCourse.removeAllViews()
                                    setPositionFlowLayout(weDreamCourseCategory?.chapterList, flCourse)
                                } else {
                                    tvChapter.visibility = View.GONE
                                    flCourse.visibility = View.GONE
                                }
                            }
                            flClassify.addView(item)
                            // Fills the chapter row for the category that was selected when the
                            // dialog opened.
                            if (weDreamCourseCategory?.selected == true) {
                                val chapterList = weDreamCourseCategory.chapterList
                                if (chapterList != null && chapterList.isNotEmpty()) {
                                    setPositionFlowLayout(chapterList, flCourse)
                                }
                            }
                        }
                        // Compulsory chips follow the same single-choice-by-name rule as the
                        // category chips.
                        permissionTemp.forEach { it ->
                            val item = LayoutInflater.from(getActivity()).inflate(R.layout.item_we_dream_course_filter, null, false)
                            val tvTag = item.findViewById<TextView>(R.id.tv_filter_tag)
                            tvTag.text = it?.name
                            tvTag.isSelected = it?.selected == true
                            tvTag.setOnClickListener {
                                permissionTemp.forEachIndexed { i, permission ->
                                    permission?.selected = permission?.name.equals(tvTag.text.toString())
                                    if (flFilter.getChildAt(i) != null) {
                                        (flFilter.getChildAt(i) as ViewGroup).getChildAt(0).isSelected = permission?.selected == true
                                    }
                                }
                            }
                            flFilter.addView(item)
                        }
                        // Reset selects the entry named "全部" in the categories, in every
                        // category's chapters and in the compulsory options. The chapter row is
                        // then rebuilt from the first category in listTemp.
                        btnReset.setOnClickListener {
                            //分类
                            listTemp.forEachIndexed { index, weDreamCourseCategory ->
                                weDreamCourseCategory?.selected = weDreamCourseCategory?.name == "全部"
                                if (flClassify.getChildAt(index) != null) {
                                    (flClassify.getChildAt(index) as ViewGroup).getChildAt(0).isSelected = weDreamCourseCategory?.selected ?: false
                                }
                                //课程
                                weDreamCourseCategory?.chapterList?.forEachIndexed { i, weDreamCourseChapter ->
                                    weDreamCourseChapter?.selected = weDreamCourseChapter?.name == "全部"
                                    if (flCourse.getChildAt(i) != null) {
                                        (flCourse.getChildAt(i) as ViewGroup).getChildAt(0).isSelected = weDreamCourseChapter?.selected ?: false
                                    }
                                }
                            }
                            //显示课程
                            if (listTemp[0]?.chapterList?.isNotEmpty() == true) {
                                tvChapter.visibility = View.VISIBLE
                                flCourse.visibility = View.VISIBLE
                                flCourse.removeAllViews()
                                setPositionFlowLayout(listTemp[0]?.chapterList, flCourse)
                            } else {
                                tvChapter.visibility = View.GONE
                                flCourse.visibility = View.GONE
                            }
                            //是否必修课
                            permissionTemp.forEachIndexed { index, permission ->
                                permission?.selected = false
                                if (flFilter.getChildAt(index) != null) {
                                    // The "全部" entry is marked only when its chip view exists;
                                    // every entry was cleared just above.
                                    permission?.selected = permission?.name == "全部"
                                    (flFilter.getChildAt(index) as ViewGroup).getChildAt(0).isSelected = permission?.selected ?: false
                                }
                            }
                        }
                        btnConfirm.setOnClickListener {
                            // Copies selections back by index, so listTemp and categoryList must
                            // still line up. For each selected category, chapter_id is first reset
                            // to 0 and then set from the selected chapter. Example: category id 5
                            // with chapter 12 chosen gives category_id 5 and chapter_id 12; if no
                            // chapter is chosen, chapter_id stays 0. If no category is selected,
                            // category_id keeps its previous value.
                            listTemp.forEachIndexed { index, weDreamCourseCategory ->
                                categoryList?.get(index)?.selected = (weDreamCourseCategory?.selected ?: false)
                                if (weDreamCourseCategory?.selected == true) {
                                    mWeDreamCourseRequest?.category_id = weDreamCourseCategory.id
                                    mWeDreamCourseRequest?.chapter_id = 0
                                    weDreamCourseCategory.chapterList?.forEachIndexed { i, weDreamCourseChapter ->
                                        categoryList?.get(index)?.chapterList?.get(i)?.selected = (weDreamCourseChapter?.selected
                                            ?: false)
                                        if (weDreamCourseChapter?.selected == true) {
                                            mWeDreamCourseRequest?.chapter_id = weDreamCourseChapter.id
                                        }
                                    }
                                }
                            }
                            permissionTemp.forEachIndexed { index, permission ->
                                filterList[index]?.selected = permission?.selected ?: false
                                if (permission?.selected == true) {
                                    // "1" becomes 1 and "0" becomes 0; a null id becomes 0.
                                    mWeDreamCourseRequest?.is_compulsory = permission.id?.toInt() ?: 0
                                }
                            }
                            findViewById<SwipeRefreshLayout>(R.id.srl_course).isRefreshing = true
                            mPresenter?.requestCourseList(true, mWeDreamCourseRequest)
                            filterDialog?.dismiss()
                            findViewById<IconicsImageView>(R.id.iiv_filter).setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_filter).apply {
                                sizeDp = 14
                                // The filter icon is grey only when category_id, chapter_id and
                                // is_compulsory are all 0; if any one is set, it turns blue.
                                colorInt = ArmsUtils.getColor(getActivity(),
                                    if (mWeDreamCourseRequest?.category_id == 0 && mWeDreamCourseRequest?.chapter_id == 0 && mWeDreamCourseRequest?.is_compulsory == 0) R.color.gray_36 else R.color.blue_33)
                            })
                        }
                    }
                }
                build()
            }
        filterDialog?.show()
    }

    /**
     * Adds one chip per chapter to flCourse; list must not be null. Callers clear flCourse first
     * when they rebuild it, so chips are not doubled.
     */
    private fun setPositionFlowLayout(list: List<WeDreamCourseChapter?>?, flCourse: FlowLayout) {
        list!!.forEach { weDreamCourseChapter ->
            val item = LayoutInflater.from(getActivity()).inflate(R.layout.item_we_dream_course_filter, null, false)
            val tvTag = item.findViewById<TextView>(R.id.tv_filter_tag)
            tvTag.text = weDreamCourseChapter?.name
            tvTag.isSelected = weDreamCourseChapter?.selected ?: false
            tvTag.setOnClickListener {
                // Single choice by name across the passed chapter list, matching chips to entries
                // by index.
                list.forEachIndexed { index, weDreamCourseChapter ->
                    weDreamCourseChapter?.selected = weDreamCourseChapter?.name.equals(tvTag.text.toString())
                    if (flCourse.getChildAt(index) != null) {
                        (flCourse.getChildAt(index) as ViewGroup).getChildAt(0).isSelected = weDreamCourseChapter?.selected ?: false
                    }
                }
            }
            flCourse.addView(item)
        }
    }

    /**
     * Stores the list without copying it. A filter dialog opened before this call shows no
     * category chips.
     */
    override fun showCourseCategory(list: MutableList<WeDreamCourseCategory>?) {
        this.categoryList = list
    }

    /**
     * Called by the adapter when the list scrolls to its end; paging state is kept by the
     * presenter.
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        mPresenter?.loadMore()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getActivity(), message)
    }

    override fun getLoadPageView(): LoadPageView {
        return findViewById<LoadPageView>(R.id.load_page_view)
    }

    override fun showLoading() {
        findViewById<LoadPageView>(R.id.load_page_view).loading()
    }

    /**
     * Clears both the page loader and the swipe spinner that refresh, sort and filter turn on.
     */
    override fun hideLoading() {
        findViewById<LoadPageView>(R.id.load_page_view).loaded()
        findViewById<SwipeRefreshLayout>(R.id.srl_course).isRefreshing = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back-click event is sent after the default back handling has run.
        SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "click", "0", "back")
    }

}
