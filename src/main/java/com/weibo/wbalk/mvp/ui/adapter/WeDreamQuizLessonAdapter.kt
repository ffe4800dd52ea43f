/*
 * Lists a quiz's lessons as titles prefixed by their one-based layout position and a fixed
 * separator, so the second row starts with 2; a null lesson shows "null" as its name.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson

class WeDreamQuizLessonAdapter(layoutResId: Int, data: List<WeDreamLesson?>?) : BaseQuickAdapter<WeDreamLesson?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: WeDreamLesson?) {
        helper?.setText(R.id.item_title, "${helper.layoutPosition + 1}\u3001${item?.name}")
    }
}
