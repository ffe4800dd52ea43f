/*
 * Styles the toolbar back-arrow IconicsDrawable when invoked: it sets the colour to
 * toolbar_back_bg, resolved through the owning scroll listener's activity, and the size to 16 dp.
 */
package com.weibo.wbalk.mvp.ui.activity

import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.weibo.wbalk.R

import kotlin.jvm.internal.Lambda

internal class ToolbarBackIconStyle(owner: FAQTopicOnScrollListener) :
    Lambda<Unit>(1), (IconicsDrawable) -> Unit {
    private val owner: FAQTopicOnScrollListener = owner

    override fun invoke(it: IconicsDrawable) {
        it.colorInt = ArmsUtils.getColor(
            owner.activity,
            R.color.toolbar_back_bg
        )
        it.sizeDp = 16
    }

}
