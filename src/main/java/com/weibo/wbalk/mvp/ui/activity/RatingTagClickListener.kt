/*
 * Toggles a rating tag on click: the view's selected state becomes the inverse of the tag's flag,
 * and the flag is then set to match.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View

import com.weibo.wbalk.mvp.model.entity.WeDreamRatingTag

class RatingTagClickListener(
    private val tag: WeDreamRatingTag.Data?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        v?.run {
            // With no tag or no selected value, the view ends up deselected.
            isSelected = this@RatingTagClickListener.tag?.selected?.not() ?: false
            this@RatingTagClickListener.tag?.selected = isSelected
        }
    }

}
