/*
 * Builds the bottom sheet of past weekly issues over activity.weeklyList. A tap always closes the
 * sheet. Tapping an issue that is not already selected marks it as the only selected entry, stores
 * its id in mId and reloads the screen through onRefresh.
 */
package com.weibo.wbalk.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.ui.adapter.HistoryWeeklyAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog

/**
 * 往期周刊弹窗：列出周刊，点选另一期后加载该期
 */
internal class WeeklyListSelectCallback(private val activity: WeeklyDetailActivity) : (ALKBottomSheetDialog) -> BottomSheetDialog {

    override fun invoke(dialog: ALKBottomSheetDialog): BottomSheetDialog {
        dialog.layoutId = R.layout.dialog_history_weekly
        dialog.listener { view ->
            val rvWeekly = view.findViewById<RecyclerView>(R.id.rv_weekly)
            val adapter = HistoryWeeklyAdapter(R.layout.item_history_weekly, activity.weeklyList)
            // The sheet is closed on every tap, including a tap on the issue already shown.
            adapter.setOnItemClickListener { _, _, position ->
                activity.weeklyListDialog?.dismiss()
                val weekly = activity.weeklyList[position]
                // A null entry or the issue already selected changes nothing. For example, with [A
                // selected, B, C], tapping A only closes the sheet.
                if (weekly != null && !weekly.selected) {
                    // Entries are compared by identity, so only the tapped object stays selected:
                    // tapping C in [A selected, B, C] gives A=false, B=false, C=true.
                    activity.weeklyList.forEach { it?.selected = it === weekly }
                    activity.mId = weekly.id
                    activity.onRefresh()
                }
            }
            rvWeekly.layoutManager = LinearLayoutManager(activity)
            rvWeekly.adapter = adapter
        }
        return dialog.build()
    }
}
