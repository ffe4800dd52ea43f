/*
 * Binds each topic of a creative's detail to a row showing its title plus read and discussion
 * counts, hiding any count that is not positive.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.CreativeDetail

class CreativeDetailReferTopicAdapter(layoutResId: Int, data: List<CreativeDetail.BlogTopic?>?) :
    BaseQuickAdapter<CreativeDetail.BlogTopic?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CreativeDetail.BlogTopic?) {
        // Counts are parsed with ALKUtils.stringToLong. The whole count row shows if either count
        // is above zero, and each label and value pair only for its own count. For example, read
        // "120" and comment "0" keep the row and the read pair but hide the discussion pair. Taps
        // on ll_click go to the adapter's child-click listener.
        helper?.setText(R.id.tv_topic_title,item?.topic)
            ?.setGone(R.id.ll_count, ALKUtils.stringToLong(item?.topic_read_count)>0 || ALKUtils.stringToLong(item?.topic_comment_count)>0)
            ?.setGone(R.id.tv_read_count_title,ALKUtils.stringToLong(item?.topic_read_count)>0)
            ?.setGone(R.id.tv_read_count,ALKUtils.stringToLong(item?.topic_read_count)>0)
            ?.setGone(R.id.tv_discuss_count_title,ALKUtils.stringToLong(item?.topic_comment_count)>0)
            ?.setGone(R.id.tv_discuss_count,ALKUtils.stringToLong(item?.topic_comment_count)>0)
            ?.setText(R.id.tv_read_count,ALKUtils.getInteractCount(item?.topic_read_count))
            ?.setText(R.id.tv_discuss_count, ALKUtils.getInteractCount(item?.topic_comment_count))
            ?.addOnClickListener(R.id.ll_click)
    }

}
