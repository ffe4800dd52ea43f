/*
 * Keeps the content rating bar off zero and writes a label for each whole-star band of the rating
 * into the evaluation text view.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.widget.TextView

import com.weibo.wbalk.widget.ratingbar.AndRatingBar

class ContentRatingChangeListener(
    private val rbContent: AndRatingBar,
    private val tvContentEvaluate: TextView
) : AndRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
        // A zero rating is pushed back up to one on the bar, but the label below is still chosen
        // from the rating passed in.
        if (rating == 0F) {
            rbContent.rating = 1F
        }
        // Bands are half-open, so a rating of 2.5 fails the first test and gets the second label.
        tvContentEvaluate.text = when {
            rating < 2 -> "非常不满"
            rating < 3 -> "不满意"
            rating < 4 -> "一般"
            rating < 5 -> "满意"
            rating < 6 -> "非常满意"
            else -> "满意"
        }
    }
}
