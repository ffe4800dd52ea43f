/*
 * Drives a four-level expandable filter list of FAQ categories, with one layout per level. Tapping
 * a row that has sub items expands or collapses it. Tapping a leaf marks it selected, clears the
 * previous selection and posts its id under the "faqCategoryID" EventBus tag. Single selection is
 * tracked in lastItem, which starts at the first data element. Level 4 rows never expand and
 * always act as leaves.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.SelectedMultiItemEntity
import com.weibo.wbalk.mvp.model.entity.FAQFilterLevel1
import com.weibo.wbalk.mvp.model.entity.FAQFilterLevel2
import com.weibo.wbalk.mvp.model.entity.FAQFilterLevel3
import com.weibo.wbalk.mvp.model.entity.FAQFilterLevel4
import org.simple.eventbus.EventBus
import timber.log.Timber

class FAQFilterAdapter(data: MutableList<SelectedMultiItemEntity>) : BaseMultiItemQuickAdapter<SelectedMultiItemEntity, BaseViewHolder>(data) {

    /**
     * The most recently chosen leaf, cleared when another leaf is chosen; taps are compared with
     * it by equality to skip redundant refreshes.
     */
    private var lastItem: SelectedMultiItemEntity? = null

    /**
     * Item-type codes, matched against each entity's itemType to pick both the layout and the
     * binding branch in convert.
     */
    companion object {
        const val LEVEL_1 = 1
        const val LEVEL_2 = 2
        const val LEVEL_3 = 3
        const val LEVEL_4 = 4
    }

    init {
        // Registers the layout for each code; every itemType in the data is expected to be one of
        // these four.
        addItemType(LEVEL_1, R.layout.item_faq_filter_level1)
        addItemType(LEVEL_2, R.layout.item_faq_filter_level2)
        addItemType(LEVEL_3, R.layout.item_faq_filter_level3)
        addItemType(LEVEL_4, R.layout.item_faq_filter_level4)

        // Throws IndexOutOfBoundsException on an empty list; the first element counts as the
        // current choice, though its selected flag is not set here.
        lastItem = data[0]
    }

    override fun convert(helper: BaseViewHolder?, item: SelectedMultiItemEntity?) {
        // A null item or an unknown type matches no branch, so the row is left unbound.
        when (item?.itemType) {
            LEVEL_1 -> {
                // The nullable cast throws ClassCastException if an entity reports LEVEL_1 but is
                // another class.
                val level1 = item as FAQFilterLevel1?
                helper?.getView<TextView>(R.id.tv_title)?.isSelected = level1 != null && level1.selected
                helper?.setText(R.id.tv_title, level1?.name)
                        ?.setVisible(R.id.iiv_selected, level1 != null && level1.selected)
                        ?.setVisible(R.id.iiv_expend, level1 != null && level1.hasSubItem())

                // Only parents get an arrow: up while expanded, down while collapsed.
                if (level1 != null && level1.hasSubItem()) {
                    helper?.getView<IconicsImageView>(R.id.iiv_expend)?.icon = IconicsDrawable(mContext, if (level1.isExpanded) ALKFont.Icon.alk_more_up else ALKFont.Icon.alk_more_down).apply {
                        sizeDp = 12
                    }
                }
                // Only a selected leaf highlights the whole row; a selected parent does not.
                helper?.itemView?.isSelected = (level1 != null && level1.selected) && !level1.hasSubItem()
                helper?.itemView?.setOnClickListener {
                    // The position is read at tap time, so it stays current after rows above were
                    // expanded or collapsed.
                    val pos: Int = helper.layoutPosition
                    //如果有子节点，点击后展开或收起
                    if (level1 != null && level1.hasSubItem()) {
                        // Unlike levels 2 and 3, level 1 does not redraw its arrow in the click
                        // handler; the arrow changes only when the row is bound again.
                        if (level1.isExpanded) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    } else {
                        //如果没有子节点且没设置选中，将选中设置为这个元素，将上个选中的去掉
                        if (item != lastItem) {
                            (item as FAQFilterLevel1).selected = true
                            // The new item is flagged through its selected property, and the old
                            // one is cleared through the SelectedMultiItemEntity interface.
                            lastItem?.isSelect = false
                            // A full refresh is used because the previously selected row can sit
                            // anywhere, including inside another expanded branch.
                            notifyDataSetChanged()
                        }
                        lastItem = item
                        // A null id posts 0; the event is posted on every leaf tap, even when the
                        // current selection is tapped again.
                        EventBus.getDefault().post(item.id?.toInt() ?: 0, "faqCategoryID")
                    }
                }
            }
            // Binds like level 1 but never sets the row's own selected state, and redraws the
            // arrow as soon as it is tapped.
            LEVEL_2 -> {
                val level2 = item as FAQFilterLevel2?
                helper?.getView<TextView>(R.id.tv_title)?.isSelected = level2 != null && level2.selected
                helper?.setText(R.id.tv_title, level2?.name)
                        ?.setVisible(R.id.iiv_selected, level2 != null && level2.selected)
                        ?.setVisible(R.id.iiv_expend, level2 != null && level2.hasSubItem())

                if (level2 != null && level2.hasSubItem()) {
                    helper?.getView<IconicsImageView>(R.id.iiv_expend)?.icon = IconicsDrawable(mContext, if (level2.isExpanded) ALKFont.Icon.alk_more_up else ALKFont.Icon.alk_more_down).apply {
                        sizeDp = 12
                    }
                }

                helper?.itemView?.setOnClickListener {
                    val pos: Int = helper.layoutPosition
                    //如果有子节点，点击后展开或收起
                    if (level2 != null && level2.hasSubItem()) {
                        Timber.e("level2.isExpanded = ${level2.isExpanded}")
                        // The arrow reflects the state the node is about to enter: a collapsed
                        // node (isExpanded false) gets the up arrow just before it expands.
                        helper.getView<IconicsImageView>(R.id.iiv_expend)?.icon = IconicsDrawable(mContext, if (!level2.isExpanded) ALKFont.Icon.alk_more_up else ALKFont.Icon.alk_more_down).apply {
                            sizeDp = 12
                        }
                        if (level2.isExpanded) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    } else {
                        //如果没有子节点且没设置选中，将选中设置为这个元素，将上个选中的去掉
                        if (item != lastItem) {
                            (item as FAQFilterLevel2).selected = true
                            lastItem?.isSelect = false
                            notifyDataSetChanged()
                        }
                        lastItem = item
                        EventBus.getDefault().post(item.id?.toInt() ?: 0, "faqCategoryID")
                    }
                }
            }
            // Same handling as level 2, without the log line.
            LEVEL_3 -> {
                val level3 = item as FAQFilterLevel3?
                helper?.getView<TextView>(R.id.tv_title)?.isSelected = level3 != null && level3.selected
                helper?.setText(R.id.tv_title, level3?.name)
                        ?.setVisible(R.id.iiv_selected, level3 != null && level3.selected)
                        ?.setVisible(R.id.iiv_expend, level3 != null && level3.hasSubItem())
                if (level3 != null && level3.hasSubItem()) {
                    helper?.getView<IconicsImageView>(R.id.iiv_expend)?.icon = IconicsDrawable(mContext, if (level3.isExpanded) ALKFont.Icon.alk_more_up else ALKFont.Icon.alk_more_down).apply {
                        sizeDp = 12
                    }
                }
                helper?.itemView?.setOnClickListener {
                    val pos: Int = helper.layoutPosition
                    //如果有子节点，点击后展开或收起
                    if (level3 != null && level3.hasSubItem()) {
                        helper.getView<IconicsImageView>(R.id.iiv_expend)?.icon = IconicsDrawable(mContext, if (!level3.isExpanded) ALKFont.Icon.alk_more_up else ALKFont.Icon.alk_more_down).apply {
                            sizeDp = 12
                        }
                        if (level3.isExpanded) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    } else {
                        //如果没有子节点且没设置选中，将选中设置为这个元素，将上个选中的去掉
                        if (item != lastItem) {
                            (item as FAQFilterLevel3).selected = true
                            lastItem?.isSelect = false
                            notifyDataSetChanged()
                        }
                        lastItem = item
                        EventBus.getDefault().post(item.id?.toInt() ?: 0, "faqCategoryID")
                    }
                }
            }
            // Has no arrow handling and no position lookup: every tap is a leaf selection.
            LEVEL_4 -> {
                val level4 = item as FAQFilterLevel4?
                helper?.getView<TextView>(R.id.tv_title)?.isSelected = level4 != null && level4.selected
                helper?.setText(R.id.tv_title, level4?.name)
                        ?.setVisible(R.id.iiv_selected, (level4 != null && level4.selected))
                helper?.itemView?.setOnClickListener {
                    //如果没有子节点且没设置选中，将选中设置为这个元素，将上个选中的去掉
                    if (item != lastItem) {
                        (item as FAQFilterLevel4).selected = true
                        lastItem?.isSelect = false
                        notifyDataSetChanged()
                    }
                    lastItem = item
                    // Posts the same tag as the other levels, so subscribers cannot tell which
                    // depth the id came from.
                    EventBus.getDefault().post(item.id?.toInt() ?: 0, "faqCategoryID")
                }
            }
        }
    }

}
