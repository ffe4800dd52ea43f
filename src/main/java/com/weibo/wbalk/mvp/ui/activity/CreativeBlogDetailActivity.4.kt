package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.TextView
import com.jess.arms.base.BaseActivity
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.widget.NotSlideViewPager
import org.json.JSONObject

class CreativeBlogDetailActivity : BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {

    private var tvTabs: MutableList<TextView?> = mutableListOf()

    // Switches the pager, marks the chosen tab, resizes the pager to the selected page
    // and reports the tab to statistics.
    private fun onTabSelected(index: Int) {
        val viewPager = findViewById<NotSlideViewPager>(R.id.view_pager)
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false)

        for (tv in tvTabs) {
            tv?.isSelected = false
        }
        // index must be valid for tvTabs and for the pager's children. getChildAt returns null
        // past the end, and item.measure would then throw.
        val curTab = tvTabs[index]
        curTab?.isSelected = true

        // 调整viewpager的高度
        val item = (findViewById<NotSlideViewPager>(R.id.view_pager)).getChildAt(index)
        // Measuring with no limits gives the page's full content height, whatever size the pager
        // has now. This assumes the pager child at index is the page for that tab.
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = item.measuredHeight
        val spec = View.MeasureSpec.makeMeasureSpec(if (height > 0) height else 0, View.MeasureSpec.EXACTLY)
        val viewPagerParams = findViewById<NotSlideViewPager>(R.id.view_pager).layoutParams
        viewPagerParams.height = spec
        viewPagerParams.width = ArmsUtils.getScreenWidth(getActivity())
        findViewById<NotSlideViewPager>(R.id.view_pager).layoutParams = viewPagerParams

        val paramsObj = JSONObject()
        try {
            // Tabs are matched by their visible label. Any other text leaves "type" out.
            val sendType: String? = when (this.tvTabs[index]?.text) {
                "用户画像" -> "userProfile"
                "转发" -> "repost"
                "评论" -> "comments"
                "点赞" -> "praise"
                else -> null
            }
            if (sendType != null) {
                paramsObj.put("type", sendType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The event is sent on every selection, with "{}" when no label matched.
        SimaStatisticHelper.sendSimaCustomEvent(
            "creative_detail_page",
            "click",
            "0",
            "bowen_interaction",
            paramsObj.toString()
        )
    }
}
