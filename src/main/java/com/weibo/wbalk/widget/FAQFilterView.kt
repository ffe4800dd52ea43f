/*
 * Hosts a RecyclerView that shows a nested FAQ filter of up to four levels through
 * FAQFilterAdapter. init inflates the layout and keeps the RecyclerView reference. setData then
 * links each level's children into their parent as sub-items and hands only the non-null top-level
 * entries to a new adapter.
 */
package com.weibo.wbalk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.CommonUtils
import com.weibo.wbalk.app.utils.SelectedMultiItemEntity
import com.weibo.wbalk.mvp.model.entity.FAQFilterLevel1
import com.weibo.wbalk.mvp.ui.adapter.FAQFilterAdapter

import me.jessyan.autosize.AutoSize

class FAQFilterView : LinearLayout {
    // filter view 默认4层结构
    private var rvFilter: RecyclerView? = null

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
        // Like the other filter views, this needs an Activity context whenever it runs on the main
        // thread.
        if (ALKUtils.isMainThread()) AutoSize.autoConvertDensityOfGlobal(context as Activity)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_faq_filter, this, true)
        rvFilter = view.findViewById(R.id.rv_filter)
        CommonUtils.setViewsOffsetStatusBarHeight(context, rvFilter)
    }

    fun setData(filterList: MutableList<FAQFilterLevel1?>?) {
        val data = mutableListOf<SelectedMultiItemEntity>()
        // Sub-items are linked level by level (level 2 into level 1, level 3 into level 2, level 4
        // into level 3), so the nesting reaches the adapter only through the top-level items.
        filterList?.forEach {
            it?.children?.forEach { level2 ->
                it.addSubItem(level2)
                level2?.children?.forEach { level3 ->
                    level2.addSubItem(level3)
                    level3?.children?.forEach { level4 ->
                        level3.addSubItem(level4)
                    }
                }
            }
            // Null top-level entries are skipped, and a null or empty list gives an empty adapter.
            if (it != null) data.add(it)
        }

        // Each call installs a new layout manager and adapter, replacing any previous ones.
        rvFilter?.layoutManager = LinearLayoutManager(context)
        rvFilter?.adapter = FAQFilterAdapter(data)
    }
}
