/*
 * Binds each WeDreamChapter row to its name, a course count and a nested horizontal list of its
 * courses. A course tap sends a statistic event and opens the course detail route. Each bind
 * builds a new WeDreamCourseAdapter over the chapter's courseList.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.mvp.model.entity.WeDreamChapter
import me.jessyan.autosize.utils.AutoSizeUtils

class WeDreamChapterAdapter(layoutResId: Int, data: MutableList<WeDreamChapter>?) :
    BaseQuickAdapter<WeDreamChapter, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: WeDreamChapter?) {
        // The count shows only for more than one course, e.g. 3 courses gives "  (3)"; the !!
        // means a null item or courseList throws here.
        helper?.setText(R.id.tv_chapter, item?.chapter_name)
            ?.setText(
                R.id.tv_chapter_count, if (item?.courseList!!.size > 1) {
                    "  (${item.courseList!!.size})"
                } else ""
            )
        val recyclerView = helper?.getView<RecyclerView>(R.id.rv_course)
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = WeDreamCourseAdapter(R.layout.item_we_dream_course, item?.courseList)
        // A blank header 16dp wide and 1px high adds space before the first course.
        adapter.addHeaderView(View(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(AutoSizeUtils.dp2px(mContext, 16f), 1)
        }, 0, 0)
        // Courses with a null id do nothing; otherwise the event is sent first, then the id goes
        // to the detail screen as the "id" extra.
        adapter.setOnItemClickListener { _, _, position ->
            item?.courseList?.get(position)?.id?.let {
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_list_page", "click", it.toString(), "detail_entry")
                ARouter.getInstance().build("/wedream/course/detail")
                    .withInt("id", it)
                    .navigation()
            }
        }
        recyclerView?.adapter = adapter
    }
}
