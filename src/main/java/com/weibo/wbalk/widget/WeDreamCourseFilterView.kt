/*
 * Builds a course filter panel with two groups: a single-choice sort row and a multi-choice course
 * row with an "all" option. init fills both tag lists, inflates one item view per tag into the two
 * FlowLayouts, and wires click listeners that keep each view's selected state and its tag's
 * selected flag in step. Every click that changes state replaces the matching entry in filterList
 * and posts the whole list on the EventBus under the tag creative_list_click_filter. Each item
 * view is read as a ViewGroup whose first child is its label TextView.
 */
package com.weibo.wbalk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo
import com.weibo.wbalk.mvp.model.entity.CreativeListFilterEvent
import com.weibo.wbalk.mvp.model.entity.Industry

import me.jessyan.autosize.AutoSize

import org.simple.eventbus.EventBus

class WeDreamCourseFilterView : LinearLayout {
    /**
     * Posted whole with every filter event; each entry wraps one of the two tag lists below, so
     * flags changed in place are visible through it.
     */
    private val filterList = ArrayList<CaseFilterInfo>()

    private val sortFilterList = ArrayList<CaseFilterTagInfo>()
    private val industryFilterList = ArrayList<CaseFilterTagInfo>()

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // On the main thread the context must be an Activity, or this cast throws
        // ClassCastException.
        if (ALKUtils.isMainThread()) {
            AutoSize.autoConvertDensityOfGlobal(context as Activity)
        }
        // The tag lists must be filled before inflation, since the loops below build one view per
        // tag.
        initFilterData()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_creative_filter, this, true)
        val flSort = view.findViewById<FlowLayout>(R.id.fl_sort)
        sortFilterList.forEach { info ->
            val filterView = LayoutInflater.from(context)
                .inflate(R.layout.item_creative_filter, null, false)
            // Single choice: clicking the selected item does nothing; otherwise every sort item is
            // cleared, this one selected, and each tag's flag is set by comparing its name with
            // the clicked label.
            filterView.setOnClickListener {
                val flContent = it as ViewGroup
                if(flContent.getChildAt(0).isSelected){
                    return@setOnClickListener
                }
                for (i in 0 until flSort.childCount) {
                    val child = flSort.getChildAt(i) as ViewGroup
                    child.getChildAt(0).isSelected = false
                }
                flContent.getChildAt(0).isSelected = true
                sortFilterList.forEach { tagInfo ->
                    tagInfo?.let { tag ->
                        tag.selected = tag.name == (flContent.getChildAt(0) as TextView).text
                    }
                }
                // Index 0 of filterList is always the sort group and index 1 the course group, as
                // set up in initFilterData.
                filterList[0] = CaseFilterInfo("分类", sortFilterList, true)
                EventBus.getDefault().post(CreativeListFilterEvent("分类", filterList), "creative_list_click_filter")
            }
            val tvCreativeFilter = filterView.findViewById<TextView>(R.id.tv_creative_filter)
            tvCreativeFilter.text = info?.name
            info?.let { tvCreativeFilter.isSelected = it.selected }
            flSort.addView(filterView)
        }

        val flIndustry = view.findViewById<FlowLayout>(R.id.fl_industry)
        //全部课程
        val itemIndustryAll = view.findViewById<View>(R.id.item_industry_all)
        // The "all" item is a fixed view outside the loop; choosing it clears every item in
        // flIndustry and leaves only the "all" tag flagged, so with two courses picked both are
        // cleared.
        itemIndustryAll.setOnClickListener {
            val flContent = it as ViewGroup
            if(flContent.getChildAt(0).isSelected){
                return@setOnClickListener
            }
            for (i in 0 until flIndustry.childCount) {
                val child = flIndustry.getChildAt(i) as ViewGroup
                child.getChildAt(0).isSelected = false
            }
            flContent.getChildAt(0).isSelected = true
            industryFilterList.forEach { info ->
                info?.let { it.selected = it.name == "全部课程" }
            }
            filterList[1] = CaseFilterInfo("课程", industryFilterList, true)
            EventBus.getDefault().post(CreativeListFilterEvent("课程", filterList), "creative_list_click_filter")
        }
        val tvCreativeFilterIndustry = itemIndustryAll.findViewById<TextView>(R.id.tv_creative_filter)
        // Index 0 is always the "all" tag, because initIndustryData adds it before any industry
        // entry.
        tvCreativeFilterIndustry.text = industryFilterList[0]?.name
        industryFilterList[0]?.let { tvCreativeFilterIndustry.isSelected = it.selected }

        industryFilterList.forEach { info ->
            if(info?.name == "全部课程"){
                // Skipped so the "all" tag, already shown by item_industry_all, gets no second
                // view in flIndustry.
                return@forEach
            }
            val filterView = LayoutInflater.from(context)
                .inflate(R.layout.item_creative_filter, null, false)
            filterView.setOnClickListener {
                val flContent = it as ViewGroup
                // Multi choice: the item toggles, its tag takes the new state, and a scan over all
                // tags then decides the "all" option.
                flContent.getChildAt(0).isSelected = !flContent.getChildAt(0).isSelected
                var isSelectedAny = false
                industryFilterList.forEach { tagInfo ->
                    tagInfo?.let { tag ->
                        if (tag.name == (flContent.getChildAt(0) as TextView).text){
                            tag.selected = flContent.getChildAt(0).isSelected
                        }
                        if (!isSelectedAny && tag.selected){
                            isSelectedAny = true
                        }
                    }
                }
                // "All" ends up selected only when the scan finds no selected tag: choosing a
                // course while "all" is on turns it off, and clearing the last chosen course turns
                // it back on, since every scanned flag is then false.
                tvCreativeFilterIndustry.isSelected = !isSelectedAny
                industryFilterList[0]?.let {
                    it.selected = !isSelectedAny
                }
                filterList[1] = CaseFilterInfo("课程", industryFilterList, true)
                EventBus.getDefault().post(CreativeListFilterEvent("课程", filterList), "creative_list_click_filter")
            }
            val tvCreativeFilter = filterView.findViewById<TextView>(R.id.tv_creative_filter)
            tvCreativeFilter.text = info?.name
            info?.let { tvCreativeFilter.isSelected = it.selected }
            flIndustry.addView(filterView)
        }
    }

    private fun initFilterData() {
        initSortData()
        initIndustryData()
        // The lists go in by reference, so flag changes made in place are already seen through
        // filterList before a click replaces its entry.
        filterList.add(CaseFilterInfo("分类", sortFilterList, true))
        filterList.add(CaseFilterInfo("课程", industryFilterList, true))
    }

    /**
     * 初始化排序数据
     */
    private fun initSortData() {
        sortFilterList.clear()
        // The first tag starts selected, matching the selected state its view is given in init.
        sortFilterList.add(CaseFilterTagInfo("全部分类", "default", true))
        sortFilterList.add(CaseFilterTagInfo("入门课程", "release_time", false))
        sortFilterList.add(CaseFilterTagInfo("进阶课程", "start_time", false))
    }

    /**
     * 获取全部行业id
     */
    private fun initIndustryData() {
        industryFilterList.clear()
        // The "all" entry has an empty id and starts selected; one entry per industry from
        // StaticDataManager follows, in that list's order, with its id as a string.
        industryFilterList.add(CaseFilterTagInfo("全部课程", "", true))
        val staticDataManager = StaticDataManager.getInstance()
        for (industry: Industry in staticDataManager.industryList){
            industryFilterList.add(CaseFilterTagInfo(industry.name, industry.id.toString(), false))
        }
    }
}
