/*
 * Builds a filter panel with three groups of tags (sort, industry and date), inflating one item
 * view per tag into FlowLayouts and keeping each view's selected state in step with the selected
 * flag of its CaseFilterTagInfo. initFilterData fills the three tag lists and wraps them in
 * filterList at indices 0, 1 and 2 before any view is inflated. Each click updates the views and
 * flags, replaces the matching filterList slot and posts a CreativeListFilterEvent carrying the
 * whole filterList under the tag "creative_list_click_filter". Sort and date allow one choice
 * each, while industry allows several choices plus a separate "全部行业" item.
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
import com.weibo.wbalk.app.utils.CommonUtils
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo
import com.weibo.wbalk.mvp.model.entity.CreativeListFilterEvent

import me.jessyan.autosize.AutoSize

import org.simple.eventbus.EventBus

class CreativeFilterView : LinearLayout {
    /**
     * Holds one CaseFilterInfo per group in the fixed order sort, industry, date; click handlers
     * overwrite slots 0, 1 and 2 by position, so this order must match the adds in initFilterData.
     */
    private val filterList = arrayListOf<CaseFilterInfo>()
    private val sortFilterList = arrayListOf<CaseFilterTagInfo>()
    private val industryFilterList = arrayListOf<CaseFilterTagInfo>()
    private val dateFilterList = arrayListOf<CaseFilterTagInfo>()

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The cast requires an Activity context whenever this runs on the main thread; on other
        // threads the density step is skipped.
        if (ALKUtils.isMainThread()) AutoSize.autoConvertDensityOfGlobal(context as Activity)
        // The tag lists must be filled before the loops below, which create one item view per tag.
        initFilterData()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_creative_filter, this, true)
        val flSort = view.findViewById<FlowLayout>(R.id.fl_sort)
        sortFilterList.forEach { info ->
            val creativeFilterView = LayoutInflater.from(context).inflate(R.layout.item_creative_filter, null, false)
            creativeFilterView.setOnClickListener {
                // Child 0 of each item view is the TextView whose selected state marks the chosen
                // tag; clicking the tag that is already chosen does nothing and posts no event.
                val selectView = ((it as ViewGroup).getChildAt(0))
                if (selectView.isSelected) return@setOnClickListener
                // 取消选中
                repeat(flSort.childCount) {
                    (((flSort.getChildAt(it) as ViewGroup)).getChildAt(0))
                            .isSelected = false
                }
                // 选中自己
                (it.getChildAt(0)).isSelected = true

                // Flags are matched by displayed text, so only the tag whose name equals the
                // clicked label ends up selected; two tags with the same name would both be
                // selected.
                sortFilterList.forEach { tagInfo ->
                    tagInfo?.let { tag ->
                        tag.selected = tag.name == (it.getChildAt(0) as TextView).text
                    }
                }
                // Index 0 is the sort slot, following the add order in initFilterData.
                filterList[0] = CaseFilterInfo("排序", sortFilterList, true)
                // 选中的tag
                EventBus.getDefault().post(CreativeListFilterEvent("排序", filterList), "creative_list_click_filter")
            }
            val tvFilterInfo = creativeFilterView.findViewById<TextView>(R.id.tv_creative_filter)
            tvFilterInfo.text = info?.name
            info?.let { tvFilterInfo.isSelected = it.selected }
            flSort.addView(creativeFilterView)
        }

        val flIndustry = view.findViewById<FlowLayout>(R.id.fl_industry)
        // The "全部行业" entry has its own view in the layout rather than a FlowLayout child, so
        // clearing flIndustry's children never touches it and its state is always set explicitly.
        val allItemIndustry = view.findViewById<View>(R.id.item_industry_all)
        allItemIndustry.setOnClickListener {
            val selectView = ((it as ViewGroup).getChildAt(0))
            if (selectView.isSelected) return@setOnClickListener
            // 取消选中
            repeat(flIndustry.childCount) {
                (((flIndustry.getChildAt(it) as ViewGroup)).getChildAt(0))
                        .isSelected = false
            }
            // 选中自己
            (it.getChildAt(0)).isSelected = true

            // Choosing all industries clears every specific industry flag and leaves only the
            // "全部行业" tag selected.
            industryFilterList.forEach { tagInfo ->
                tagInfo?.selected = (tagInfo?.name == "全部行业")
            }

            filterList[1] = CaseFilterInfo("行业", industryFilterList, true)
            // 选中的tag
            EventBus.getDefault().post(CreativeListFilterEvent("行业", filterList), "creative_list_click_filter")
        }
        val tvCreativeFilterIndustry = allItemIndustry.findViewById<TextView>(R.id.tv_creative_filter)
        // Index 0 is always the "全部行业" tag because initIndustryData adds it before the industries
        // from StaticDataManager.
        tvCreativeFilterIndustry.text = industryFilterList[0]?.name
        industryFilterList[0]?.let { tvCreativeFilterIndustry.isSelected = it.selected }
        // Skips the all-industries tag by name because it already has its own view; an industry
        // from StaticDataManager named "全部行业" would be skipped too.
        industryFilterList.filter {
            return@filter it?.name != "全部行业"
        }.forEach { info ->
            val creativeFilterView = LayoutInflater.from(context).inflate(R.layout.item_creative_filter, null, false)
            creativeFilterView.setOnClickListener {
                val indexView = ((it as ViewGroup).getChildAt(0))
                // Unlike sort and date items, industry items toggle on each click, so several can
                // be selected at once.
                indexView.isSelected = !(it.getChildAt(0)).isSelected // 取反
                var allSelect = false
                // allSelect ends true if any tag in the list, including the "全部行业" tag, is
                // selected after the clicked tag's flag has been updated.
                industryFilterList.forEach { tagInfo ->
                    tagInfo?.let { tag ->
                        val isSelect = tag.name == (it.getChildAt(0) as TextView).text
                        if (isSelect) tag.selected = (it.getChildAt(0)).isSelected
                    }
                    // 有任一项选中时取消全部行业
                    if (allSelect || tagInfo?.selected ?: false) {
                        allSelect = true
                    }
                }
                // Example: with "全部行业" on, selecting one industry finds a selected tag, so "全部行业"
                // turns off; deselecting that last selected industry then finds none, so it turns
                // back on.
                tvCreativeFilterIndustry.isSelected = !allSelect
                industryFilterList[0]?.selected = !allSelect
                filterList[1] = CaseFilterInfo("行业", industryFilterList, true)
                // 选中的tag
                EventBus.getDefault().post(CreativeListFilterEvent("行业", filterList), "creative_list_click_filter")
            }
            val tvFilterInfo = creativeFilterView.findViewById<TextView>(R.id.tv_creative_filter)
            tvFilterInfo.text = info?.name
            info?.let { tvFilterInfo.isSelected = it.selected }
            flIndustry.addView(creativeFilterView)
        }


        val flDate = view.findViewById<FlowLayout>(R.id.fl_date)
        dateFilterList.forEach { info ->
            val creativeFilterView = LayoutInflater.from(context).inflate(R.layout.item_creative_filter, null, false)
            // Date items work like sort items: one choice only, clicks on the chosen item are
            // ignored, and the result goes to slot 2.
            creativeFilterView.setOnClickListener {
                val selectView = ((it as ViewGroup).getChildAt(0))
                if (selectView.isSelected) return@setOnClickListener
                // 取消选中
                repeat(flDate.childCount) {
                    (((flDate.getChildAt(it) as ViewGroup)).getChildAt(0))
                            .isSelected = false
                }
                // 选中自己
                (it.getChildAt(0)).isSelected = true

                dateFilterList.forEach { tagInfo ->
                    tagInfo?.let { tag ->
                        tag.selected = tag.name == (it.getChildAt(0) as TextView).text
                    }
                }
                filterList[2] = CaseFilterInfo("日期", dateFilterList, true)
                // 选中的tag
                EventBus.getDefault().post(CreativeListFilterEvent("日期", filterList), "creative_list_click_filter")
            }
            val tvFilterInfo = creativeFilterView.findViewById<TextView>(R.id.tv_creative_filter)
            tvFilterInfo.text = info?.name
            info?.let { tvFilterInfo.isSelected = it.selected }
            flDate.addView(creativeFilterView)
        }

    }

    private fun initFilterData() {
        initSortData()
        initIndustryData()
        initDateData()

        filterList.add(CaseFilterInfo("排序", sortFilterList, true))
        filterList.add(CaseFilterInfo("行业", industryFilterList, true))
        filterList.add(CaseFilterInfo("日期", dateFilterList, true))
    }

    private fun initDateData() {
        // Clearing first keeps repeated calls from adding the tags twice.
        dateFilterList.clear()

        // The first date tag leaves every range field empty and starts out selected.
        dateFilterList.add(CaseFilterTagInfo(
                "全部时间",
                "",
                "",
                "",
                selected = true
        ))
        // Each range starts at 00:00:00 on getDateByDay(-n) and ends at 23:59:59 on
        // getDateByDay(0), so offsets -2 to 0 cover three day values, -29 to 0 cover thirty and
        // -59 to 0 cover sixty.
        dateFilterList.add(CaseFilterTagInfo(
                "近3天投放",
                "",
                "${CommonUtils.getDateByDay(-2)} 00:00:00",
                "${CommonUtils.getDateByDay(0)} 23:59:59",
                selected = false
        ))
        dateFilterList.add(CaseFilterTagInfo(
                "近30天投放",
                "",
                "${CommonUtils.getDateByDay(-29)} 00:00:00",
                "${CommonUtils.getDateByDay(0)} 23:59:59",
                selected = false
        ))
        dateFilterList.add(CaseFilterTagInfo(
                "近60天投放",
                "",
                "${CommonUtils.getDateByDay(-59)} 00:00:00",
                "${CommonUtils.getDateByDay(0)} 23:59:59",
                selected = false
        ))

    }

    private fun initIndustryData() {
        industryFilterList.clear()

        industryFilterList.add(CaseFilterTagInfo("全部行业", "", true))
        // Each entry in StaticDataManager's industry list becomes a tag with its name and its id
        // as a string, and all of these start unselected.
        val industryList = StaticDataManager.getInstance().industryList

        industryList.forEach {
            industryFilterList.add(CaseFilterTagInfo(it.name, it.id.toString(), false))
        }
    }

    private fun initSortData() {
        sortFilterList.clear()

        // The second argument is the sort key paired with each label; only "综合排序" starts out
        // selected.
        sortFilterList.add(CaseFilterTagInfo("综合排序", "default", true))
        sortFilterList.add(CaseFilterTagInfo("最新发布", "release_time", false))
        sortFilterList.add(CaseFilterTagInfo("最新投放", "start_time", false))
        sortFilterList.add(CaseFilterTagInfo("最多收藏", "favorite", false))
    }
}
